/*
 * Keeps a fixed number of item slots inside another item stack's tag. The constructor reads the
 * slots from that stack's tag. Each write through func_70299_a or func_70296_d saves them back and
 * puts the stack back into the player's index 0, but only while a player is set and still holds an
 * IItemHasGui matching this stack. The add, check, extract and consume helpers scan slots from
 * index 0 upward and merge only into stacks that StackUtils reports as equal. Subclasses narrow
 * what is accepted through func_94041_b and may replace the tag format through readFromNBT and
 * writeToNBT.
 */
package site.cymerex.metabox.common.inventory;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import site.cymerex.metabox.common.utils.IItemHasGui;
import site.cymerex.metabox.common.utils.StackUtils;

public class InventoryForItem implements IInventory {
    /**
     * Slot contents, with null for an empty slot; it is public, so writes made straight to it skip
     * the clamping and saving done by func_70299_a.
     */
    public final ItemStack[] stacks;
    @Getter
    protected final ItemStack itemStack;
    /**
     * Null when no player is bound, in which case func_70296_d never saves back to the item.
     */
    @Nullable
    @Getter
    protected final EntityPlayer player;

    public InventoryForItem(@Nullable EntityPlayer player, ItemStack itemStack, int size) {
        this.player = player;
        this.itemStack = itemStack;

        stacks = new ItemStack[size];
        // Any subclass override of readFromNBT runs here, before that subclass's own field
        // initializers, so an override must not depend on them; InventoryLuckyQuestBox leaves it
        // empty and loads afterwards.
        readFromNBT(itemStack.func_77978_p());
    }

    @Override public boolean func_145818_k_() {return false;}

    @Override public String func_145825_b() {return null;}

    @Override public int func_70302_i_() {return stacks.length;}

    @Override
    public ItemStack func_70301_a(int slotIndex) {
        // Indices at or past the end give null instead of throwing; a negative index still throws.
        return stacks.length > slotIndex ? stacks[slotIndex] : null;
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        // If the slot holds no more than amount, the whole stack is removed and returned;
        // otherwise func_77979_a splits off a new stack of amount and the slot keeps the rest,
        // e.g. 10 in the slot and amount 3 returns 3 and leaves 7.
        ItemStack stackInSlot = func_70301_a(index);
        if (stackInSlot != null) {
            if (stackInSlot.field_77994_a <= amount) {
                func_70299_a(index, null);
            } else {
                stackInSlot = stackInSlot.func_77979_a(amount);
                if (stacks[index].field_77994_a == 0) func_70299_a(index, null);

                func_70296_d();
            }
        }
        return stackInSlot;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Always returns null and leaves the slot untouched.
        return null;
    }

    /**
     * Works on a copy of stack, first fit from index 0: equal stacks are topped up, and the first
     * accepted empty slot takes the whole remainder. Returns null when everything fit, otherwise
     * the leftover copy.
     */
    public ItemStack addItem(ItemStack stack, int endIndex) {
        ItemStack stackToAdd = stack.func_77946_l();
        for (int index = 0; index < endIndex; index++) {
            if (func_94041_b(index, stackToAdd)) {
                ItemStack itemStackInSlot = func_70301_a(index);
                if (itemStackInSlot == null) {
                    func_70299_a(index, stackToAdd);
                    func_70296_d();
                    return null;
                } else if (StackUtils.isItemStackEqualFast(itemStackInSlot, stackToAdd)) {
                    // Room per slot is the smaller of this inventory's 64 and the item's own
                    // maximum, e.g. a slot of 40 of a 64-max item offered 50 takes 24, leaving 26
                    // for later slots.
                    int maxStackSize = Math.min(func_70297_j_(), itemStackInSlot.func_77976_d());
                    int amountToAdd = Math.min(stackToAdd.field_77994_a, maxStackSize - itemStackInSlot.field_77994_a);

                    if (amountToAdd > 0) {
                        itemStackInSlot.field_77994_a += amountToAdd;
                        stackToAdd.field_77994_a -= amountToAdd;

                        if (stackToAdd.field_77994_a == 0) {
                            func_70296_d();
                            return null;
                        }
                    }
                }
            }
        }
        return stackToAdd;
    }

    public ItemStack addItem(ItemStack stack) {
        return this.addItem(stack, this.stacks.length);
    }

    public boolean canAddItem(ItemStack stack) {
        return this.canAddItem(stack, this.stacks.length);
    }

    /**
     * Same scan as addItem without changing anything; it is true at the first accepted empty slot
     * or the first equal stack with room, even if the whole stack would not fit.
     */
    public boolean canAddItem(ItemStack stack, int indexesRange) {
        ItemStack itemStackToAdd = stack.func_77946_l();
        for (int slotIndex = 0; slotIndex < indexesRange; ++slotIndex) {
            if (!this.func_94041_b(slotIndex, stack)) continue;
            ItemStack itemStackInSlot = this.func_70301_a(slotIndex);
            if (itemStackInSlot == null) {
                return true;
            }
            if (!StackUtils.isItemStackEqualFast(itemStackInSlot, itemStackToAdd)) continue;
            int maxStackSize = Math.min(this.func_70297_j_(), itemStackInSlot.func_77976_d());
            int amountToAdd = Math.min(itemStackToAdd.field_77994_a, maxStackSize - itemStackInSlot.field_77994_a);
            if (amountToAdd <= 0) continue;
            return true;
        }
        return false;
    }

    @SuppressWarnings("SameParameterValue")
    public ItemStack extractItem(ItemStack stack, int endIndex, boolean simulated) {
        if (stack == null) return null;
        stack = stack.func_77946_l();
        int extracted = 0;

        for (int slotIndex = 0; slotIndex < endIndex; slotIndex++) {
            // The copy of the request is returned only when the count is already met as a later
            // slot comes up.
            if (extracted >= stack.field_77994_a) return stack;

            ItemStack itemStackInSlot = func_70301_a(slotIndex);

            if (itemStackInSlot == null) continue;
            if (StackUtils.isItemStackEqualFast(itemStackInSlot, stack)) {
                if (itemStackInSlot.field_77994_a >= stack.field_77994_a - extracted) {
                    if (!simulated)
                        itemStackInSlot.field_77994_a -= stack.field_77994_a - extracted;
                    extracted = stack.field_77994_a;
                } else {
                    extracted += itemStackInSlot.field_77994_a;
                    if (!simulated)
                        itemStackInSlot.field_77994_a = 0;
                }
                if (!simulated)
                    func_70299_a(slotIndex, itemStackInSlot.field_77994_a <= 0 ? null : itemStackInSlot);
            }
        }
        if (!simulated && extracted > 0) {
            stack.field_77994_a = extracted;
            this.addItem(stack, endIndex);
        }
        return null;
    }

    public ItemStack extractItem(ItemStack stack, boolean simulate) {
        // endIndex is one past the slot count, but func_70301_a returns null for that index, so it
        // is skipped.
        return this.extractItem(stack, this.func_70302_i_() + 1, simulate);
    }

    /**
     * All or nothing: this succeeds only when this one slot holds at least amount; simulate
     * reports the result without changing the slot.
     */
    public boolean consumeWithAmount(int slot, int amount, boolean simulate) {
        ItemStack stackInSlot = func_70301_a(slot);
        if (stackInSlot != null && stackInSlot.field_77994_a >= amount) {
            if (!simulate) {
                stackInSlot.field_77994_a -= amount;
                if (stackInSlot.field_77994_a <= 0) func_70299_a(slot, null);
                func_70296_d();
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the first slot equal to target that alone holds at least amount; counts in different
     * slots are not added together, so slots of 3 and 4 fail a request for 5.
     */
    public boolean consumeWithAmount(ItemStack target, int amount, boolean simulate) {
        for (int i = 0; i < this.func_70302_i_(); ++i) {
            ItemStack stackInSlot = this.func_70301_a(i);

            // Null or empty slots are skipped.
            if (stackInSlot == null || stackInSlot.field_77994_a <= 0) continue;

            if (StackUtils.isItemStackEqual(stackInSlot, target) && stackInSlot.field_77994_a >= amount) {
                if (!simulate) {
                    stackInSlot.field_77994_a -= amount;
                    if (stackInSlot.field_77994_a <= 0)
                        this.func_70299_a(i, null);
                    this.func_70296_d();
                }
                return true;
            }
        }
        return false;
    }

    public ItemStack removeAndGetFromSlot(int index) {
        ItemStack itemStackInSlot = func_70301_a(index);
        // Clearing goes through func_70299_a, so the change is saved as well.
        if (itemStackInSlot != null) func_70299_a(index, null);
        return itemStackInSlot;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // A larger stack is cut to 64 on the passed object itself before it is stored.
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
        stacks[index] = stack;

        // Every slot write saves at once, so callers need no separate flush.
        func_70296_d();
    }

    public boolean isEmpty() {
        for (ItemStack stack : stacks) {
            if (stack != null) return false;
        }
        return true;
    }

    public int func_70297_j_() {return 1 << 6;}

    @Override
    public void func_70296_d() {
        // Without a player, or once the player no longer holds a matching item, changes stay in
        // stacks and are not written to the item.
        if (player != null && func_70300_a(player)) {
            writeToNBT(itemStack.func_77978_p());
            // The rewritten stack is put back at the player's index 0, so the player's copy
            // carries the new contents.
            player.func_70062_b(0, itemStack);
        }
    }

    public boolean func_70300_a(EntityPlayer player) {
        ItemStack currentStack = player.func_71045_bC();
        // Usable only while func_71045_bC gives a stack whose item is an IItemHasGui and
        // IItemHasGui.isSameItems pairs it with this inventory's stack.
        if (currentStack == null || !(currentStack.field_151002_e instanceof IItemHasGui)) return false;

        return IItemHasGui.isSameItems(itemStack, currentStack);
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    /**
     * Accepts anything, nulls included; InventoryLuckyQuestBox narrows it.
     */
    public boolean func_94041_b(int slot, ItemStack itemStack) {return true;}

    public void writeToNBT(NBTTagCompound nbt) {
        StackUtils.saveAllItems(nbt, stacks);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        StackUtils.loadAllItems(nbt, stacks);
    }
}
