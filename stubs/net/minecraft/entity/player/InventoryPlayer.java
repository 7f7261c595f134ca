package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft's InventoryPlayer: slots 0-8 are the hotbar, 9-35 the main inventory,
 * 36-39 the armour; the stack on the cursor is kept apart.
 */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }

    /**
     * Fills matching stacks, then empty slots; true when all of the stack found room. The stack is
     * left holding what did not.
     */
    public boolean func_70441_a(ItemStack stack) {
        // A null stack throws here and an empty one returns true, where Minecraft returns false
        // for both; damaged items get no separate handling.
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack slot = field_70462_a[i];
            if (slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack)) {
                int move = Math.min(stack.field_77994_a, Math.min(slot.func_77976_d(), func_70297_j_()) - slot.field_77994_a);
                if (move > 0) {
                    slot.field_77994_a += move;
                    stack.field_77994_a -= move;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d()));
            }
        }
        return stack.field_77994_a <= 0;
    }

    private ItemStack[] array(int index) {
        return index < field_70462_a.length ? field_70462_a : field_70460_b;
    }

    private int offset(int index) {
        return index < field_70462_a.length ? index : index - field_70462_a.length;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return array(index)[offset(index)];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack == null) return null;
        if (stack.field_77994_a <= count) {
            func_70299_a(index, null);
            return stack;
        }
        return stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Always null and clears nothing, unlike Minecraft, which removes and returns the slot's
        // stack.
        return null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        array(index)[offset(index)] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Always true, unlike Minecraft, which requires a living player within 8 blocks.
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }
}
