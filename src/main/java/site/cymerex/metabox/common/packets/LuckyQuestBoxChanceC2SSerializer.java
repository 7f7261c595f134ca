/*
 * Writes a LuckyQuestBoxChanceC2S as two ints, id first and chance second, and reads them back in
 * the same order. Each public method passes through a Generic method to a Concretic method that
 * does the work. The int helpers are inherited from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = LuckyQuestBoxChanceC2S.class)
public class LuckyQuestBoxChanceC2SSerializer implements ISerializer<LuckyQuestBoxChanceC2S> {
    public void serialize(LuckyQuestBoxChanceC2S value, ByteBuf acc) {
        serialize_LuckyQuestBoxChanceC2S_Generic(value, acc);
    }

    public LuckyQuestBoxChanceC2S unserialize(ByteBuf buf) {
        return unserialize_LuckyQuestBoxChanceC2S_Generic(buf);
    }

    void serialize_LuckyQuestBoxChanceC2S_Generic(LuckyQuestBoxChanceC2S value, ByteBuf acc) {
        serialize_LuckyQuestBoxChanceC2S_Concretic(value, acc);
    }

    LuckyQuestBoxChanceC2S unserialize_LuckyQuestBoxChanceC2S_Generic(ByteBuf buf) {
        return unserialize_LuckyQuestBoxChanceC2S_Concretic(buf);
    }

    void serialize_LuckyQuestBoxChanceC2S_Concretic(LuckyQuestBoxChanceC2S value, ByteBuf acc) {
        // The order of these two writes is the wire format. If they were swapped without also
        // swapping the two setters below, the receiver would read the id as the chance.
        serialize_Int_Generic(value.getId(), acc);
        serialize_Int_Generic(value.getChance(), acc);
    }

    LuckyQuestBoxChanceC2S unserialize_LuckyQuestBoxChanceC2S_Concretic(ByteBuf buf) {
        // Creates an empty packet and fills it through setters, with each read taking the next
        // int. For example, ints 3 then 50 give id 3 and chance 50.
        LuckyQuestBoxChanceC2S value = new LuckyQuestBoxChanceC2S();
        value.setId(unserialize_Int_Generic(buf));
        value.setChance(unserialize_Int_Generic(buf));
        return value;
    }
}
