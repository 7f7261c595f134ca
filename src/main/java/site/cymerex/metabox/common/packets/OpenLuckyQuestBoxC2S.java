/*
 * Client-to-server request to open a quest box. When the sender's stack is an ItemQuestBox whose
 * func_77960_j equals boxId, a new InventoryLuckyQuestBox is built from that stack, and its
 * getBox() result goes to MetaBoxHelper.openBox with true.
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
import site.cymerex.metabox.common.utils.MetaBoxHelper;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class OpenLuckyQuestBoxC2S implements ClientToServerPacket {
    /**
     * Matched against func_77960_j of the stack, as in LuckyQuestBoxSettingsC2S, not against an
     * item-level box id.
     */
    private final int boxId;

    public void onReceive(EntityPlayerMP sender) {
        // The held quest box with this damage; its slots and chances make the box, as
        // GuiLuckyQuestBox shows it.
        ItemStack hand = sender.func_70694_bm();
        if (hand != null && hand.func_77973_b() instanceof ItemQuestBox && hand.func_77960_j() == boxId)
            MetaBoxHelper.openBox(sender, new InventoryLuckyQuestBox(sender, hand).getBox(), true);
    }
}
