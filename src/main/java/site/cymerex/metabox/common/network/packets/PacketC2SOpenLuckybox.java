/*
 * Client-to-server request to open a lucky box, carrying one box ID as a four-byte int; the server
 * handler only acts if it matches the held box.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class PacketC2SOpenLuckybox implements IMessage {

    private int boxID;

    public PacketC2SOpenLuckybox() {}

    public PacketC2SOpenLuckybox(int ID) {
        this.boxID = ID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.boxID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(boxID);
    }

    public int getBoxID() {
        return boxID;
    }
}
