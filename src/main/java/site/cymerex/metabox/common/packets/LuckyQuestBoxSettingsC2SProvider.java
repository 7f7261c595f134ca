package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class LuckyQuestBoxSettingsC2SProvider implements IPacketProvider {
    /**
     * The cast through raw Class is unchecked; it only satisfies the declared return type.
     */
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) LuckyQuestBoxSettingsC2S.class;
    }

    /**
     * Same mod id as every other provider in this package.
     */
    public String modid() {
        return "metabox";
    }
}
