/*
 * Inventory slot that behaves like a normal slot except that a player can never take its stack
 * out.
 */
package site.cymerex.metabox.common.inventory.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotBlockedPickup extends Slot {
    public SlotBlockedPickup(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

    /**
     * Returning false blocks every take, while placing items keeps the base slot's rules.
     */
    public boolean func_82869_a(@Nonnull EntityPlayer player) {
        return false;
    }
}
