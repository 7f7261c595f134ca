/*
 * Client-to-server packet that carries a slot id and a chance value. On receipt, the server
 * changes the quest box behind the sender's open ContainerQuestBoxSettings. If field_71070_bA
 * holds any other kind of container, the packet has no effect.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayerMP;

import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.inventory.container.ContainerQuestBoxSettings;

@ElegantPacket
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class LuckyQuestBoxChanceC2S implements ClientToServerPacket {
    private int id;
    private int chance;

    /**
     * Fills both fields in one call, for use on a packet made with the no-argument constructor.
     */
    public void setSettings(int id, int chance) {
        this.id = id;
        this.chance = chance;
    }

    /**
     * Sets the slot's chance in the sender's open quest box settings, and saves it into the box.
     */
    public void onReceive(EntityPlayerMP sender) {
        if (sender.field_71070_bA instanceof ContainerQuestBoxSettings) {
            InventoryLuckyQuestBox inventory = (InventoryLuckyQuestBox) ((ContainerQuestBoxSettings) sender.field_71070_bA).getInventoryForItem();
            // put replaces any chance already stored under the same id, so sending id 4 twice
            // keeps only the second chance.
            inventory.getChances().put(id, chance);
            inventory.func_70296_d();
        }
    }
}
