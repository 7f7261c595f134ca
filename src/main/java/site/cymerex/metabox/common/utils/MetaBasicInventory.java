/*
 * Holds a fixed-size array of stacks behind IInventory, with NBT read and write so the contents
 * can live in an item's tag. It also has merge helpers that use IItemStackEquals to fill slots.
 * func_70298_a, func_70304_b and func_70299_a index the array directly and expect a valid slot.
 * The insert helpers grow matching stacks in place and copy the incoming stack only when filling
 * an empty slot. Lombok adds accessors for the fields, except a getter for the stack limit.
 */
package site.cymerex.metabox.common.utils;

import java.util.Arrays;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

@Getter
@Setter
public class MetaBasicInventory implements IInventory, IItemStackEquals {
    /**
     * Key of the saved slot list; readInventory and writeInventory must agree on it.
     */
    @Getter
    private static final String NBT_INV_TAG = "MetaInventory";
    /**
     * Key holding each saved stack's slot index inside its own compound.
     */
    @Getter
    private static final String NBT_SLOT_TAG = "SlotId";

    private String inventoryTitle;
    private int slotsCount;
    /**
     * Sized from slotsCount in the constructor, with null meaning an empty slot. func_70302_i_
     * reports slotsCount rather than the array length, so the two are expected to match.
     */
    private ItemStack[] inventoryContents;
    private boolean customName;
    /**
     * No getter is generated; func_70297_j_ exposes the limit, and the class-level setter can
     * still change it.
     */
    @Getter(AccessLevel.NONE)
    private int inventoryStackLimit = 64;

    /**
     * All slots start empty. A count of zero gives an inventory that holds nothing, which is what
     * getInventory builds for a stack without a count.
     */
    public MetaBasicInventory(String title, boolean customName, int slotsCount) {
        inventoryTitle = title;
        this.customName = customName;
        this.slotsCount = slotsCount;
        inventoryContents = new ItemStack[slotsCount];
    }

    /**
     * Возвращает стак по слоту
     *
     * @param index номер слота
     */
    public ItemStack func_70301_a(int index) {
        // Any index below zero or past the array gives null instead of throwing.
        return index >= 0 && index < inventoryContents.length
            ? inventoryContents[index]
            : null;
    }

    /**
     * Забирает из слота count предметов и возвращает забранный стак
     *
     * @param index номер слота
     * @param count сколько убрать
     */
    public ItemStack func_70298_a(int index, int count) {
        if (inventoryContents[index] != null) {
            ItemStack itemStack;
            // If the request covers the whole stack, the slot is emptied and the original object
            // is returned; 10 items with count 16 returns all 10.
            if (inventoryContents[index].field_77994_a <= count) {
                itemStack = inventoryContents[index];
                inventoryContents[index] = null;
            } else {
                // Otherwise func_77979_a splits off count items: asking for 4 of 10 returns 4 and
                // leaves 6. The zero check covers a split that leaves nothing behind.
                itemStack = inventoryContents[index].func_77979_a(count);
                if (inventoryContents[index].field_77994_a == 0) {
                    inventoryContents[index] = null;
                }
            }
            this.func_70296_d();
            return itemStack;
        } else {
            return null;
        }
    }

    /**
     * Empties the slot and returns what was there, without calling func_70296_d as func_70298_a
     * does.
     */
    public ItemStack func_70304_b(int index) {
        if (this.inventoryContents[index] != null) {
            ItemStack itemstack = this.inventoryContents[index];
            this.inventoryContents[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    /**
     * Stores the given object itself and then clamps its size to func_70297_j_, 64 by default. A
     * 100-item stack placed here is cut to 64 in place, which also changes the caller's reference.
     */
    public void func_70299_a(int index, ItemStack stack) {
        this.inventoryContents[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    /**
     * Every bounds check in this class and the writeInventory loop use this value as the slot
     * range.
     */
    public int func_70302_i_() {
        return slotsCount;
    }

    @Override
    public String func_145825_b() {
        return this.inventoryTitle;
    }

    public boolean func_145818_k_() {
        return this.customName;
    }

    /**
     * Also sets customName to true, so func_145818_k_ reports a custom name afterwards.
     */
    public void setCustomInventoryName(String title) {
        this.customName = true;
        this.inventoryTitle = title;
    }

    public int func_70297_j_() {
        return this.inventoryStackLimit;
    }

    /**
     * Change hook, empty here. func_70298_a and func_70299_a call it, but the helpers that grow an
     * existing stack in place do not.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    /**
     * Any stack is accepted in any slot, so the merge helpers decide placement only by emptiness
     * and item equality.
     */
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public void readInventory(NBTTagCompound nbtTagCompound) {
        final NBTTagList items = nbtTagCompound.func_150295_c(NBT_INV_TAG, 10);

        // Each entry carries its own SlotId and the array is not cleared first, so slots absent
        // from the list keep what they held.
        for (int index = 0, size = items.func_74745_c(); index < size; index++) {
            final NBTTagCompound slotData = items.func_150305_b(index);
            final int slotId = slotData.func_74762_e(NBT_SLOT_TAG);
            // Goes through func_70299_a, so loaded stacks are clamped to the stack limit, and a
            // SlotId outside 0..slotsCount-1 makes the store throw.
            this.func_70299_a(slotId, ItemStack.func_77949_a(slotData));
        }
    }


    public void writeInventory(NBTTagCompound nbtTagCompound) {
        final NBTTagList items = new NBTTagList();

        // Only non-empty slots are written, each tagged with its index so readInventory can put it
        // back in place. Stacks in slots 0 and 3 give a two-entry list with SlotId 0 and 3.
        for (int slotId = 0; slotId < this.func_70302_i_(); slotId++) {
            final ItemStack stack = func_70301_a(slotId);

            if (stack != null) {
                final NBTTagCompound slotData = new NBTTagCompound();

                slotData.func_74768_a(NBT_SLOT_TAG, slotId);
                stack.func_77955_b(slotData);
                items.func_74742_a(slotData);
            }
        }

        nbtTagCompound.func_74782_a(NBT_INV_TAG, items);
    }

    /**
     * Вставляет предмет в указанные слоты, возвращает невставленный остаток
     */
    public int insertItemStackIntoSlots(int[] slots, ItemStack stack) {
        // Works on a running count and never shrinks the argument, so the caller must reduce its
        // own stack by what fits. Slots are tried in array order, so that order sets the priority.
        int remainingStackSize = stack.field_77994_a;

        for (final int slot : slots) {
            // Проверяем валидность индекса слота
            if (slot < 0 || slot >= this.func_70302_i_()) {
                continue;
            }

            final ItemStack currentStack = this.func_70301_a(slot);
            if (currentStack == null) {
                // Вставка в пустой слот
                final int addAmount = Math.min(remainingStackSize, stack.func_77976_d());
                if (addAmount > 0) {
                    ItemStack newStack = stack.func_77946_l();
                    newStack.field_77994_a = addAmount;
                    this.func_70299_a(slot, newStack);
                    remainingStackSize -= addAmount;
                }
            } else if (itemStackEqual(currentStack, stack)) {
                // Вставка в слот с такими же предметами
                int availableSpace = currentStack.func_77976_d() - currentStack.field_77994_a;
                int addAmount = Math.min(remainingStackSize, availableSpace);
                if (addAmount > 0) {
                    currentStack.field_77994_a += addAmount;
                    remainingStackSize -= addAmount;
                }
            }

            // Returns as soon as everything fits, so later slots are not touched.
            if (remainingStackSize <= 0) {
                return 0;
            }
        }

        return remainingStackSize;
    }

    /**
     * Проверяет, можно ли добавить все предметы в указанные слоты
     */
    public boolean canAddItemToSlots(ItemStack itemStack, int[] slotIds) {
        // Uses the same counting as insertItemStackIntoSlots but changes nothing. An empty slot
        // counts as a full func_77976_d and a matching slot as its free space; 70 items against an
        // empty slot (64) and a matching one with 10 free gives 70-64-10 = -4, so true.
        int remainingStackSize = itemStack.field_77994_a;

        for (int slotId : slotIds) {
            final ItemStack slotItem = this.func_70301_a(slotId);

            if (slotItem == null) {
                // Пустой слот - можно добавить max stack size
                remainingStackSize -= itemStack.func_77976_d();
            } else if (itemStackEqual(slotItem, itemStack)) {
                // Такие же предметы - можно добавить до max stack size
                int availableSpace = slotItem.func_77976_d() - slotItem.field_77994_a;
                remainingStackSize -= availableSpace;
            }

            if (remainingStackSize <= 0) {
                return true;
            }
        }

        // Reached only when the slots run out first. With an empty array, the result is true only
        // if the stack size is zero or less.
        return remainingStackSize <= 0;
    }

    /**
     * Добавляет весь itemStack в указанный слот
     */
    public boolean addItemStackToSlot(int slot, ItemStack stack) {
        // Проверяем валидность индекса слота
        if (slot < 0 || slot >= this.func_70302_i_()) {
            return false;
        }

        final ItemStack currentStack = this.func_70301_a(slot);

        // An empty slot receives the passed object itself, not a copy, clamped by func_70299_a.
        if (currentStack == null) {
            // Вставка в пустой слот
            this.func_70299_a(slot, stack);
            return true;
        } else if (itemStackEqual(currentStack, stack)) {
            // Вставка в слот с такими же предметами
            int newStackSize = currentStack.field_77994_a + stack.field_77994_a;

            // Проверяем, не превышает ли новая стэк сайз лимит слота или максимальный размер предмета
            if (newStackSize <= this.func_70297_j_() && newStackSize <= currentStack.func_77976_d()) {
                currentStack.field_77994_a = newStackSize;
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Проверяет, можно ли добавить весь itemStack в указанный слот
     */
    public boolean canAddItemToSlot(ItemStack itemStack, int slotId) {
        // An empty slot gives true whatever the incoming size. A matching slot needs the combined
        // size within func_77976_d: 50 + 14 = 64 passes and 50 + 15 fails.
        final ItemStack slotItem = this.func_70301_a(slotId);

        if (slotItem == null) {
            return true; // пустой слот можно заполнить
        }

        // Проверяем, совпадают ли предметы и хватит ли места
        return itemStackEqual(slotItem, itemStack)
            && (slotItem.field_77994_a + itemStack.field_77994_a <= slotItem.func_77976_d());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        MetaBasicInventory that = (MetaBasicInventory) object;

        // Every field takes part, so identical contents under different titles are unequal.
        // Arrays.equals compares slots pairwise with each element's equals and treats two nulls as
        // equal.
        return slotsCount == that.slotsCount
            && customName == that.customName
            && inventoryStackLimit == that.inventoryStackLimit
            && Objects.equals(inventoryTitle, that.inventoryTitle)
            && Arrays.equals(inventoryContents, that.inventoryContents);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal inventories hash alike. The hash
        // changes whenever the contents change, so an instance should not sit in a hash-based
        // collection while it is being edited.
        int result = Objects.hash(inventoryTitle, slotsCount, customName, inventoryStackLimit);
        result = 31 * result + Arrays.hashCode(inventoryContents);
        return result;
    }
}
