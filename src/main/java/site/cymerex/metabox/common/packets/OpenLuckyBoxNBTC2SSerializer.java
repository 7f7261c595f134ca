/*
 * Serializer for OpenLuckyBoxNBTC2S, which carries no fields on the wire. Its public methods pass
 * through Generic methods to Concretic methods, and neither direction reads or writes any bytes.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = OpenLuckyBoxNBTC2S.class)
public class OpenLuckyBoxNBTC2SSerializer implements ISerializer<OpenLuckyBoxNBTC2S> {
    public void serialize(OpenLuckyBoxNBTC2S value, ByteBuf acc) {
        serialize_OpenLuckyBoxNBTC2S_Generic(value, acc);
    }

    public OpenLuckyBoxNBTC2S unserialize(ByteBuf buf) {
        return unserialize_OpenLuckyBoxNBTC2S_Generic(buf);
    }

    void serialize_OpenLuckyBoxNBTC2S_Generic(OpenLuckyBoxNBTC2S value, ByteBuf acc) {
        serialize_OpenLuckyBoxNBTC2S_Concretic(value, acc);
    }

    OpenLuckyBoxNBTC2S unserialize_OpenLuckyBoxNBTC2S_Generic(ByteBuf buf) {
        return unserialize_OpenLuckyBoxNBTC2S_Concretic(buf);
    }

    /**
     * Writes zero bytes, so the arrival of the packet is its whole message.
     */
    void serialize_OpenLuckyBoxNBTC2S_Concretic(OpenLuckyBoxNBTC2S value, ByteBuf acc) {
    }

    OpenLuckyBoxNBTC2S unserialize_OpenLuckyBoxNBTC2S_Concretic(ByteBuf buf) {
        // Returns a fresh instance from the no-argument constructor and leaves buf untouched.
        return new OpenLuckyBoxNBTC2S();
    }
}
