/*
 * Client-to-server request to open a lucky box. When the sender's stack from func_70694_bm is an
 * ItemBox whose boxID equals boxId, the server passes the entry stored under boxId in
 * MetaBox.boxes to MetaBoxHelper.openBox with false.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.common.items.ItemBox;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class OpenLuckyBoxC2S implements ClientToServerPacket {
    private final int boxId;

    public void onReceive(EntityPlayerMP sender) {
        ItemStack hand = sender.func_70694_bm();
        // The item's boxID is checked first, so MetaBox.boxes is looked up with an id that the
        // sender's stack itself carries.
        if (hand != null && hand.func_77973_b() instanceof ItemBox && ((ItemBox) hand.func_77973_b()).boxID == boxId)
            MetaBoxHelper.openBox(sender, MetaBox.boxes.get(boxId), false);
    }
}
