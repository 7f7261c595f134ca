/*
 * Writes an OpenLuckyQuestBoxC2S as one int, its boxId, and reads that int back into a new packet.
 * Each public method forwards to a Generic method and then to a Concretic method. The int helpers
 * are inherited from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = OpenLuckyQuestBoxC2S.class)
public class OpenLuckyQuestBoxC2SSerializer implements ISerializer<OpenLuckyQuestBoxC2S> {
    public void serialize(OpenLuckyQuestBoxC2S value, ByteBuf acc) {
        serialize_OpenLuckyQuestBoxC2S_Generic(value, acc);
    }

    public OpenLuckyQuestBoxC2S unserialize(ByteBuf buf) {
        return unserialize_OpenLuckyQuestBoxC2S_Generic(buf);
    }

    void serialize_OpenLuckyQuestBoxC2S_Generic(OpenLuckyQuestBoxC2S value, ByteBuf acc) {
        serialize_OpenLuckyQuestBoxC2S_Concretic(value, acc);
    }

    OpenLuckyQuestBoxC2S unserialize_OpenLuckyQuestBoxC2S_Generic(ByteBuf buf) {
        return unserialize_OpenLuckyQuestBoxC2S_Concretic(buf);
    }

    void serialize_OpenLuckyQuestBoxC2S_Concretic(OpenLuckyQuestBoxC2S value, ByteBuf acc) {
        serialize_Int_Generic(value.getBoxId(), acc);
    }

    OpenLuckyQuestBoxC2S unserialize_OpenLuckyQuestBoxC2S_Concretic(ByteBuf buf) {
        // The packet has only a final boxId, so the value read is passed directly to its
        // one-argument constructor.
        return new OpenLuckyQuestBoxC2S(unserialize_Int_Generic(buf));
    }
}
