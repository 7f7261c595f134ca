/*
 * Writes a SendRewardS2C as two ints followed by a boolean, and reads them back in that order into
 * a new packet. The public methods forward through Generic methods to the Concretic methods. The
 * int and boolean helpers come from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SendRewardS2C.class)
public class SendRewardS2CSerializer implements ISerializer<SendRewardS2C> {
    public void serialize(SendRewardS2C value, ByteBuf acc) {
        serialize_SendRewardS2C_Generic(value, acc);
    }

    public SendRewardS2C unserialize(ByteBuf buf) {
        return unserialize_SendRewardS2C_Generic(buf);
    }

    void serialize_SendRewardS2C_Generic(SendRewardS2C value, ByteBuf acc) {
        serialize_SendRewardS2C_Concretic(value, acc);
    }

    SendRewardS2C unserialize_SendRewardS2C_Generic(ByteBuf buf) {
        return unserialize_SendRewardS2C_Concretic(buf);
    }

    void serialize_SendRewardS2C_Concretic(SendRewardS2C value, ByteBuf acc) {
        serialize_Int_Generic(value.getPrizeId(), acc);
        serialize_Int_Generic(value.getHash(), acc);
        // The boolean goes last, and it must stay last in both methods, or the ints would be read
        // from the wrong bytes.
        serialize_Boolean_Generic(value.isQuestBox(), acc);
    }

    SendRewardS2C unserialize_SendRewardS2C_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the reads run prizeId, hash, then questBox,
        // matching the writes above. For example, 7, 12345 and true come back as prizeId 7, hash
        // 12345 and questBox true.
        return new SendRewardS2C(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Boolean_Generic(buf));
    }
}
