package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The no-args constructor lets the serializer create an empty packet and fill it through setters.
 */
@ElegantPacket
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class LuckyQuestBoxChanceC2S implements ClientToServerPacket {
    private int id;
    private int chance;

    public void setSettings(int id, int chance) {
        this.id = id;
        this.chance = chance;
    }
}
