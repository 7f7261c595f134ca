/*
 * Keeps an item's inventory in its NBT. bakeOf makes one item carrying a slot count and a false
 * activation flag, and getInventory rebuilds a MetaBasicInventory of that size from the tag. The
 * other helpers read the count or compare stored UUID strings.
 */
package site.cymerex.metabox.common.utils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryItemService {
    public static final String TAG_INVENTORY_SLOT_COUNT = "inventorySlotCount";
    public static final String TAG_RANDOM_UUID = "backpackUUID";
    public static final String TAG_IS_ACTIVATE_ITEM_HANDLER = "isActivate";


    public static ItemStack bakeOf(Item item, int metaId, int allSlotsCount) {
        ItemStack stack = new ItemStack(item, 1, metaId);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a(TAG_INVENTORY_SLOT_COUNT, allSlotsCount);
        tag.func_74757_a(TAG_IS_ACTIVATE_ITEM_HANDLER, false);
        stack.func_77982_d(tag);
        return stack;
    }

    /**
     * Without a stored count the inventory has zero slots. Saved stacks are placed by SlotId,
     * which must lie below the count or the array store throws.
     */
    public static MetaBasicInventory getInventory(ItemStack stack) {
        int slotCount = ItemNBTHelper.getInt(stack, TAG_INVENTORY_SLOT_COUNT, 0);
        MetaBasicInventory inventory = new MetaBasicInventory("", false, slotCount);

        if (stack != null && stack.func_77942_o()) {
            inventory.readInventory(stack.func_77978_p());
        }

        return inventory;
    }


    /**
     * The two fallbacks differ, so two stacks that both lack the UUID tag compare unequal.
     */
    public static boolean itemStackUUIDEquals(ItemStack firstStack, ItemStack secondStack) {
        String firstUUID = ItemNBTHelper.getString(firstStack, TAG_RANDOM_UUID, "1");
        String secondUUID = ItemNBTHelper.getString(secondStack, TAG_RANDOM_UUID, "2");
        return firstUUID.equals(secondUUID);
    }


    public static int getAllSlotsCount(ItemStack stack) {
        return ItemNBTHelper.getInt(stack, TAG_INVENTORY_SLOT_COUNT, 0);
    }

    /**
     * Lists every slot index in order, e.g. a count of 3 gives {0, 1, 2}, ready as the slots
     * argument of insertItemStackIntoSlots.
     */
    public static int[] getBufferArray(ItemStack stack) {
        final int size = getAllSlotsCount(stack);
        final int[] slotBufferArray = new int[size];

        for (int i = 0; i < size; i++)
            slotBufferArray[i] = i;

        return slotBufferArray;
    }
}
