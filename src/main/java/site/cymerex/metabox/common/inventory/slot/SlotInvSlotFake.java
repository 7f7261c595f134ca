/*
 * Display slot that stores a copy of any stack placed in it, trimmed to the inventory's stack
 * limit, while reporting itself empty and never handing items out. A click that tries to take from
 * it clears it instead, so it acts as a settable marker rather than real storage.
 */
package site.cymerex.metabox.common.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.inventory.InventoryForItem;

public class SlotInvSlotFake extends Slot {

    /**
     * Kept as the concrete type so the stack limit can be read from it.
     */
    public final InventoryForItem inv;

    public SlotInvSlotFake(InventoryForItem inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.inv = inventory;
    }

    @Override
    public boolean func_75216_d() {
        // The slot reports no stack even while a copy is shown.
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack itemStack) {

    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return itemStack != null && itemStack.field_77994_a > 0;
    }

    public ItemStack func_75209_a(int index) {
        return null;
    }

    @Override
    public int func_75219_a() {
        return inv.func_70297_j_();
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        if (stack != null) {
            // Copying leaves the caller's stack untouched, so placing never uses up the player's
            // items. For example, with a limit of 1 a 64-item stack is stored as 1 and the
            // original still has 64.
            stack = stack.func_77946_l();
            stack.field_77994_a = Math.min(stack.field_77994_a, this.func_75219_a());
        }
        super.func_75215_d(stack);
    }

    public boolean func_82869_a(EntityPlayer player) {
        // Taking clears the shown copy, and the false return stops any item from moving.
        this.func_75215_d(null);
        return false;
    }
}
