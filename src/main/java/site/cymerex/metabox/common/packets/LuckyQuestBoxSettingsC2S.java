package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class LuckyQuestBoxSettingsC2S implements ClientToServerPacket {
    /**
     * Final with no setter, so the serializer passes it to the required-args constructor.
     */
    private final int boxId;
}
