/*
 * Handles a client's request to open the lucky box in the sender's held item by rebuilding the box
 * from that item's stored inventory and opening it for that player on the server.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import site.cymerex.metabox.common.items.ItemNBTBox;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

@Value
@ElegantPacket
public class OpenLuckyBoxNBTC2S implements ClientToServerPacket {

    /**
     * The packet carries no fields, so only the held item decides what opens.
     */
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {
            // The box is built from the held NBT box, as GuiNBTLuckyBox builds it on the client.
            ItemStack hand = sender.func_70694_bm();
            // An empty hand or a non-box item makes the request do nothing.
            if (hand != null && hand.func_77973_b() instanceof ItemNBTBox)
                MetaBoxHelper.openBox(sender, MetaBoxHelper.buildBox(InventoryItemService.getInventory(hand)), false);
        });
    }
}
