package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

@ElegantPacket
@Value
public class SkipRollC2S implements ClientToServerPacket {
    int rewardId;
}
