/*
 * Tells the elegant networking library, through IPacketProvider, that ClipboardTextS2C is a packet
 * belonging to the mod id "metabox".
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class ClipboardTextS2CProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return ClipboardTextS2C.class;
    }

    public String modid() {
        return "metabox";
    }
}
