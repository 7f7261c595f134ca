package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SendRewardS2CProvider implements IPacketProvider {
    /**
     * Unchecked cast through raw Class, only to satisfy the declared return type.
     */
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) SendRewardS2C.class;
    }

    /**
     * Same mod id as every other provider in this package.
     */
    public String modid() {
        return "metabox";
    }
}
