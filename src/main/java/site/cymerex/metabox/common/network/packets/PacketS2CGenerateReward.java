/*
 * Server-to-client message with the rolled prize index and the pending reward's hash key, sent as
 * two ints; fromBytes must read them in the same order toBytes writes them.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class PacketS2CGenerateReward implements IMessage {

    private int prizeID;
    private int hash;

    public PacketS2CGenerateReward() {}

    public PacketS2CGenerateReward(int prizeID, int hash) {
        this.prizeID = prizeID;
        this.hash = hash;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        prizeID = buf.readInt();
        hash = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(prizeID);
        buf.writeInt(hash);
    }

    public int getPrizeID() {
        return prizeID;
    }

    public int getHash() {
        return hash;
    }
}
