/*
 * Client-to-server message that carries the hash key of a pending lucky-box reward as one int, so
 * the server can grant it before the delay ends.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class PacketC2STakeReward implements IMessage {

    private int hash;


    public PacketC2STakeReward() {}

    public PacketC2STakeReward(int hash) {
        this.hash = hash;
    }



    @Override
    public void fromBytes(ByteBuf buf) {
        this.hash = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(hash);
    }

    public int getHash() {
        return hash;
    }

}
