package site.cymerex.metabox.common.inventory.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotBlockedPickupAndPut extends SlotBlockedPickup {
    public SlotBlockedPickupAndPut(IInventory inventory, int index, int xPosition, int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

    /**
     * Refuses every stack, so nothing can be put here either.
     */
    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return false;
    }
}
