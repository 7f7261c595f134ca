/*
 * Client-to-server request that carries one box id. On receipt, the server builds an
 * InventoryLuckyQuestBox for the sender's stack when that stack is non-null, its item is an
 * ItemQuestBox, and its func_77960_j equals boxId. Otherwise it does nothing.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemQuestBox;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class LuckyQuestBoxSettingsC2S implements ClientToServerPacket {
    /**
     * Compared with func_77960_j of the stack, not with an ItemBox boxID as OpenLuckyBoxC2S does.
     */
    private final int boxId;

    public void onReceive(EntityPlayerMP sender) {
        ItemStack hand = sender.func_70694_bm();
        // The inventory builds the box of the held quest box and registers it in
        // MetaBox.quest_box.
        if (hand != null && hand.func_77973_b() instanceof ItemQuestBox && hand.func_77960_j() == boxId)
            new InventoryLuckyQuestBox(sender, hand);
    }
}
