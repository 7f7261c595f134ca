/*
 * Writes an OpenLuckyBoxC2S as one int, its boxId, and reads it back into a new packet. The public
 * methods pass through Generic methods to the Concretic methods that do the work. The int helpers
 * come from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = OpenLuckyBoxC2S.class)
public class OpenLuckyBoxC2SSerializer implements ISerializer<OpenLuckyBoxC2S> {
    public void serialize(OpenLuckyBoxC2S value, ByteBuf acc) {
        serialize_OpenLuckyBoxC2S_Generic(value, acc);
    }

    public OpenLuckyBoxC2S unserialize(ByteBuf buf) {
        return unserialize_OpenLuckyBoxC2S_Generic(buf);
    }

    void serialize_OpenLuckyBoxC2S_Generic(OpenLuckyBoxC2S value, ByteBuf acc) {
        serialize_OpenLuckyBoxC2S_Concretic(value, acc);
    }

    OpenLuckyBoxC2S unserialize_OpenLuckyBoxC2S_Generic(ByteBuf buf) {
        return unserialize_OpenLuckyBoxC2S_Concretic(buf);
    }

    void serialize_OpenLuckyBoxC2S_Concretic(OpenLuckyBoxC2S value, ByteBuf acc) {
        serialize_Int_Generic(value.getBoxId(), acc);
    }

    OpenLuckyBoxC2S unserialize_OpenLuckyBoxC2S_Concretic(ByteBuf buf) {
        // The final boxId field leaves the one-argument constructor as the way in, so the int read
        // goes straight into it.
        return new OpenLuckyBoxC2S(unserialize_Int_Generic(buf));
    }
}
