/*
 * Checks StackUtils' comparison, hashing, splitting and NBT saving, and the slot insertion of
 * MetaBasicInventory, on vanilla items. Equality compares item, damage and tag but not size, and
 * the order of a tag's keys does not count. Damage 32767 in the first argument of
 * isCraftingEquivalent matches any damage of the same item. The int-amount NBT form keeps amounts
 * too large for a byte count.
 */
package site.cymerex.metabox.common.utils;

import static org.junit.jupiter.api.Assertions.*;
import static site.cymerex.metabox.common.utils.StackUtils.*;

import java.util.Arrays;

import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class StackUtilsTest {
    /**
     * Each key goes into a fresh tag with value 1, so two stacks given the same keys in any order
     * have equal tags.
     */
    static ItemStack s(String name, int size, int damage, String... keys) {
        // This class starts no Game, so the vanilla registries are bootstrapped before every
        // lookup.
        Bootstrap.func_151354_b();
        ItemStack stack = new ItemStack((Item) Item.field_150901_e.func_82594_a("minecraft:" + name), size, damage);
        if (keys.length > 0) stack.func_77982_d(new NBTTagCompound());
        for (String key : keys) stack.func_77978_p().func_74768_a(key, 1);
        return stack;
    }

    @Test
    void equalityAndHash() {
        assertTrue(isItemStackEqualFast(s("dirt", 1, 2), s("dirt", 9, 2)));
        assertFalse(isItemStackEqualFast(s("dirt", 1, 2), s("dirt", 1, 3)));
        assertFalse(isItemStackEqualFast(s("dirt", 1, 0), s("stone", 1, 0)));
        // A tag on only one side fails in either order.
        assertFalse(isItemStackEqualFast(s("dirt", 1, 0, "a"), s("dirt", 1, 0)));
        assertFalse(isItemStackEqualFast(s("dirt", 1, 0), s("dirt", 1, 0, "a")));
        assertFalse(isItemStackEqualFast(s("dirt", 1, 0, "a"), s("dirt", 1, 0, "b")));
        assertTrue(isItemStackEqualFast(s("dirt", 1, 0, "a", "b"), s("dirt", 1, 0, "b", "a")));

        // Order matters: only the first stack's 32767 acts as the wildcard.
        assertTrue(isCraftingEquivalent(s("dirt", 1, 32767), s("dirt", 1, 3)));
        assertFalse(isCraftingEquivalent(s("dirt", 1, 3), s("dirt", 1, 32767)));
        assertFalse(isCraftingEquivalent(s("dirt", 1, 32767), s("stone", 1, 3)));

        // Neither size nor key order changes the hash.
        assertEquals(hashItemStack(s("dirt", 1, 0, "a", "b")), hashItemStack(s("dirt", 5, 0, "b", "a")));
    }

    @Test
    void unstackStackSplitsOffFullStacks() {
        // 150 = 64 + 64 + 22: the full stacks come back as a list and the original is cut down to
        // the remainder.
        ItemStack stack = s("dirt", 150, 0);
        assertEquals("[64xminecraft:dirt@0, 64xminecraft:dirt@0, 22xminecraft:dirt@0]", unstackStack(stack).toString());
        assertEquals(22, stack.field_77994_a);
    }

    @Test
    void nbtRoundTrips() {
        // No Count key is written, and 1000 still loads back, with damage and tag.
        NBTTagCompound tag = writeStackToNBTIntAmount(s("dirt", 1000, 3, "a"));
        assertFalse(tag.func_74764_b("Count"));
        ItemStack back = loadStackFromNBTIntAmount(tag);
        assertEquals(1000, back.field_77994_a);
        assertTrue(isItemStackEqualFast(back, s("dirt", 1, 3, "a")));

        // 256 slots with only 3 and 200 filled; after saving and loading every slot matches, the
        // empty ones included.
        ItemStack[] stacks = new ItemStack[256];
        stacks[200] = s("dirt", 2, 0);
        stacks[3] = s("stone", 5, 1);
        saveAllItems(tag, stacks);
        ItemStack[] loaded = new ItemStack[256];
        loadAllItems(tag, loaded);
        assertEquals(Arrays.toString(stacks), Arrays.toString(loaded));

        // prepend puts the stack before the array and copyWithOutFirst removes it again.
        ItemStack[] withPrefix = prepend(stacks[3], new ItemStack[] {stacks[200]});
        assertArrayEquals(new ItemStack[] {stacks[3], stacks[200]}, withPrefix);
        assertArrayEquals(new ItemStack[] {stacks[200]}, copyWithOutFirst(withPrefix));
    }

    @Test
    void metaBasicInventoryInsertsIntoSlots() {
        // Four slots: dirt in 0 and 60 diamonds with an empty tag in 1.
        MetaBasicInventory inv = new MetaBasicInventory("t", false, 4);
        inv.func_70299_a(0, s("dirt", 1, 0));
        ItemStack part = s("diamond", 60, 0);
        part.func_77982_d(new NBTTagCompound());
        inv.func_70299_a(1, part);
        // An empty tag counts as none.
        assertTrue(inv.canAddItemToSlots(s("diamond", 68, 0), new int[] {0, 1, 2}));
        // Slots 1 and 2 take 4 + 64 = 68 diamonds and the dirt in 0 takes none, so one more no
        // longer fits.
        assertFalse(inv.canAddItemToSlots(s("diamond", 69, 0), new int[] {0, 1, 2}));
        // -1 and 9 are out of range and skipped; 100 diamonds fill slot 1 with 4 and slot 2 with
        // 64, and 100 - 4 - 64 = 32 are returned.
        assertEquals(32, inv.insertItemStackIntoSlots(new int[] {-1, 9, 0, 1, 2}, s("diamond", 100, 0)));
        assertEquals(64, part.field_77994_a);
        assertEquals(64, inv.func_70301_a(2).field_77994_a);
        // Slot 2 is full, so all 10 go to the empty slot 3 and nothing is left.
        assertEquals(0, inv.insertItemStackIntoSlots(new int[] {2, 3}, s("diamond", 10, 0)));
        assertEquals(10, inv.func_70301_a(3).field_77994_a);

        // Slot 3 holds 10, so 54 more fit and 55 do not; a different item does not fit at all.
        assertTrue(inv.canAddItemToSlot(s("diamond", 54, 0), 3));
        assertFalse(inv.canAddItemToSlot(s("diamond", 55, 0), 3));
        assertFalse(inv.canAddItemToSlot(s("stone", 1, 0), 3));
        // Adding to one slot fails on overflow, on a different item in the slot and on index 4,
        // past the end.
        assertFalse(inv.addItemStackToSlot(3, s("diamond", 55, 0)));
        assertFalse(inv.addItemStackToSlot(0, s("diamond", 1, 0)));
        assertFalse(inv.addItemStackToSlot(4, s("diamond", 1, 0)));
        assertTrue(inv.addItemStackToSlot(3, s("diamond", 54, 0)));
        assertEquals(64, inv.func_70301_a(3).field_77994_a);
        // Once slot 0 is emptied, the added stack is stored as that same object.
        inv.func_70304_b(0);
        ItemStack stone = s("stone", 3, 0);
        assertTrue(inv.canAddItemToSlot(stone, 0));
        assertTrue(inv.addItemStackToSlot(0, stone));
        assertSame(stone, inv.func_70301_a(0));

        // Emptying slot 2 makes the saved inventory have a gap between filled slots.
        NBTTagCompound tag = new NBTTagCompound();
        inv.func_70304_b(2);
        inv.writeInventory(tag);
        MetaBasicInventory back = new MetaBasicInventory("t", false, 4);
        back.readInventory(tag);
        assertEquals(Arrays.toString(inv.getInventoryContents()), Arrays.toString(back.getInventoryContents()));
    }
}
