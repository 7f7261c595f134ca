/*
 * Writes a LuckyQuestBoxSettingsC2S as one int, its boxId, and reads it back into a new packet.
 * serialize and unserialize each forward to a Generic method, which forwards to the Concretic
 * method holding the field logic. The int helper is inherited from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = LuckyQuestBoxSettingsC2S.class)
public class LuckyQuestBoxSettingsC2SSerializer implements ISerializer<LuckyQuestBoxSettingsC2S> {
    public void serialize(LuckyQuestBoxSettingsC2S value, ByteBuf acc) {
        serialize_LuckyQuestBoxSettingsC2S_Generic(value, acc);
    }

    public LuckyQuestBoxSettingsC2S unserialize(ByteBuf buf) {
        return unserialize_LuckyQuestBoxSettingsC2S_Generic(buf);
    }

    void serialize_LuckyQuestBoxSettingsC2S_Generic(LuckyQuestBoxSettingsC2S value, ByteBuf acc) {
        serialize_LuckyQuestBoxSettingsC2S_Concretic(value, acc);
    }

    LuckyQuestBoxSettingsC2S unserialize_LuckyQuestBoxSettingsC2S_Generic(ByteBuf buf) {
        return unserialize_LuckyQuestBoxSettingsC2S_Concretic(buf);
    }

    void serialize_LuckyQuestBoxSettingsC2S_Concretic(LuckyQuestBoxSettingsC2S value, ByteBuf acc) {
        serialize_Int_Generic(value.getBoxId(), acc);
    }

    LuckyQuestBoxSettingsC2S unserialize_LuckyQuestBoxSettingsC2S_Concretic(ByteBuf buf) {
        // The packet's constructor takes boxId because the field is final, so the int just read is
        // passed straight in.
        return new LuckyQuestBoxSettingsC2S(unserialize_Int_Generic(buf));
    }
}
