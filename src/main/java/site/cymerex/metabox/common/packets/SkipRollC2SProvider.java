/*
 * Names SkipRollC2S as the packet class this provider supplies and "metabox" as the mod id it is
 * registered under.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SkipRollC2SProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SkipRollC2S.class;
    }

    public String modid() {
        return "metabox";
    }
}
