/*
 * Writes and reads SkipRollC2S as one int, its reward id, on a ByteBuf. The public serialize and
 * unserialize each go through a Generic step and then a Concretic step before reaching the int
 * helpers. Both directions therefore share one field order, so a change to the packet's fields
 * means editing both Concretic methods together.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
    packetClass = SkipRollC2S.class
)
public class SkipRollC2SSerializer implements ISerializer<SkipRollC2S> {
    @Override
    public void serialize(SkipRollC2S object, ByteBuf byteBuf) {
        this.serialize_SkipRollC2S_Generic(object, byteBuf);
    }

    @Override
    public SkipRollC2S unserialize(ByteBuf byteBuf) {
        return this.unserialize_SkipRollC2S_Generic(byteBuf);
    }

    void serialize_SkipRollC2S_Generic(SkipRollC2S object, ByteBuf byteBuf) {
        this.serialize_SkipRollC2S_Concretic(object, byteBuf);
    }

    SkipRollC2S unserialize_SkipRollC2S_Generic(ByteBuf byteBuf) {
        return this.unserialize_SkipRollC2S_Concretic(byteBuf);
    }

    void serialize_SkipRollC2S_Concretic(SkipRollC2S object, ByteBuf byteBuf) {
        this.serialize_Int_Generic(object.getRewardId(), byteBuf);
    }

    SkipRollC2S unserialize_SkipRollC2S_Concretic(ByteBuf byteBuf) {
        return new SkipRollC2S(this.unserialize_Int_Generic(byteBuf));
    }
}
