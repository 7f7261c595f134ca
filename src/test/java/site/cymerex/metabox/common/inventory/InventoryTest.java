/*
 * Exercises InventoryForItem and InventoryLuckyQuestBox on a started game: adding and extracting
 * stacks, consuming an amount by slot or by a matching stack, writing slots back into the box
 * stack's tag, and saving a chance for each slot. Game.start runs once before all tests. Game.hold
 * sets the stack the player holds, and that held stack decides whether a slot change is written
 * back into the inventory's box stack at once. Without a player nothing is written until
 * writeToNBT is called.
 */
package site.cymerex.metabox.common.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.Game;
import site.cymerex.metabox.common.items.ItemsRegistry;

class InventoryTest {
    @BeforeAll
    static void start() throws Exception {
        // Runs once for the whole class, before any test builds stacks or inventories.
        Game.start();
    }

    static ItemStack s(String name, int size) {
        return new ItemStack((Item) Item.field_150901_e.func_82594_a("minecraft:" + name), size);
    }

    /**
     * A one-item quest box of damage 0 whose tag is the given compound, so a test can set or
     * inspect that tag itself.
     */
    static ItemStack box(NBTTagCompound tag) {
        ItemStack box = new ItemStack(ItemsRegistry.questBox, 1, 0);
        box.func_77982_d(tag);
        return box;
    }

    /**
     * No player over a paper stack, then slots filled from index 0 in order; a null entry leaves
     * its slot empty, and without a player no slot change is written into the paper's tag.
     */
    static InventoryForItem inv(int size, ItemStack... contents) {
        InventoryForItem inv = new InventoryForItem(null, s("paper", 1), size);
        for (int i = 0; i < contents.length; i++) inv.func_70299_a(i, contents[i]);
        return inv;
    }

    @Test
    void addItemFillsSlotsInOrderAndReturnsTheLeftover() {
        InventoryForItem inv = inv(2, null, s("diamond", 60));
        // The empty slot 0 comes first and takes the whole stack.
        assertNull(inv.addItem(s("diamond", 10)));
        assertEquals("10xminecraft:diamond@0", String.valueOf(inv.func_70301_a(0)));
        assertEquals(60, inv.func_70301_a(1).field_77994_a);

        // Dirt blocks slot 0, so only slot 1 takes diamonds: 60 + 4 reaches 64 and the other 6
        // come back as a new stack, while add itself keeps its 10.
        inv = inv(2, s("dirt", 1), s("diamond", 60));
        ItemStack add = s("diamond", 10);
        assertEquals("6xminecraft:diamond@0", String.valueOf(inv.addItem(add)));
        assertEquals(64, inv.func_70301_a(1).field_77994_a);
        assertEquals(10, add.field_77994_a);

        // An item given 16 through func_77625_d, which the assertions treat as its stack limit;
        // the slot holds small itself, so small grows from 10 to 16 and 4 of the 10 added come
        // back.
        ItemStack small = new ItemStack(new Item().func_77625_d(16), 10);
        inv = inv(1, small);
        // A copy is added so the slot's own stack is not passed in as the stack to add.
        assertEquals(4, inv.addItem(small.func_77946_l()).field_77994_a);
        assertEquals(16, small.field_77994_a);
    }

    @Test
    void extractItemTakesOnlyWhenEnoughIsThere() {
        InventoryForItem inv = inv(2, s("diamond", 15), s("diamond", 20));
        // True simulates: the 25 asked for are returned but both slots keep 15 and 20.
        assertEquals("25xminecraft:diamond@0", String.valueOf(inv.extractItem(s("diamond", 25), true)));
        assertEquals(15, inv.func_70301_a(0).field_77994_a);
        assertEquals(20, inv.func_70301_a(1).field_77994_a);

        // The real run drains slot 0 completely, which leaves it null rather than a stack of size
        // 0.
        assertEquals("25xminecraft:diamond@0", String.valueOf(inv.extractItem(s("diamond", 25), false)));
        // The second slot gives only the 10 still needed.
        assertNull(inv.func_70301_a(0));
        assertEquals(10, inv.func_70301_a(1).field_77994_a);

        // Too few: null, and a real run puts what it drained back into the first free slot.
        assertNull(inv.extractItem(s("diamond", 21), true));
        assertNull(inv.extractItem(s("diamond", 21), false));
        // 21 wanted but only 10 present: the 10 taken from slot 1 end up in slot 0.
        assertEquals(10, inv.func_70301_a(0).field_77994_a);
        assertNull(inv.func_70301_a(1));
        // An item present in no slot also gives null.
        assertNull(inv.extractItem(s("emerald", 1), false));
    }

    @Test
    void consumeWithAmount() {
        InventoryForItem inv = inv(3, s("dirt", 5), s("diamond", 5));
        // By slot index: asking 6 of the 5 there fails and consumes nothing, as the 5 still in
        // place after the simulated call shows.
        assertFalse(inv.consumeWithAmount(0, 6, false));
        assertTrue(inv.consumeWithAmount(0, 5, true));
        assertEquals(5, inv.func_70301_a(0).field_77994_a);
        assertTrue(inv.consumeWithAmount(0, 2, false));
        assertEquals(3, inv.func_70301_a(0).field_77994_a);
        // Taking the last 3 leaves the slot null, after which even 1 fails.
        assertTrue(inv.consumeWithAmount(0, 3, false));
        assertNull(inv.func_70301_a(0));
        assertFalse(inv.consumeWithAmount(0, 1, false));

        inv = inv(3, s("dirt", 5), s("diamond", 5));
        // By stack: the template's own size of 1 does not count, only the amount; the search
        // passes the dirt in slot 0 to reach slot 1.
        assertFalse(inv.consumeWithAmount(s("diamond", 1), 6, false));
        assertTrue(inv.consumeWithAmount(s("diamond", 1), 5, true));
        assertEquals(5, inv.func_70301_a(1).field_77994_a);
        assertTrue(inv.consumeWithAmount(s("diamond", 1), 5, false));
        assertNull(inv.func_70301_a(1));
        // Slot 1 is empty now; the emerald in slot 2 after it is still found.
        inv.func_70299_a(2, s("emerald", 5));
        assertTrue(inv.consumeWithAmount(s("emerald", 1), 1, false));
        assertEquals(4, inv.func_70301_a(2).field_77994_a);

        // What is left in a slot is written back into the held box.
        Game.hold(box(new NBTTagCompound()));
        // Built over the held box with the player, so slot changes go into the box's tag; a fresh
        // inventory without a player then reads slot 3 as 7 - 2 = 5.
        inv = new InventoryForItem(Game.player(), Game.player().func_70694_bm(), 9);
        inv.func_70299_a(3, s("diamond", 7));
        assertTrue(inv.consumeWithAmount(s("diamond", 1), 2, false));
        assertEquals(5, new InventoryForItem(null, Game.player().func_70694_bm(), 9).func_70301_a(3).field_77994_a);
    }

    @Test
    void slotsAreWrittenBackOnlyWhileTheMatchingBoxIsHeld() {
        // The held stack is a diamond, a quest box whose tag is as empty as the inventory's, or,
        // for null, a quest box with an extra key x; only the second counts as matching.
        for (ItemStack held : new ItemStack[] {s("diamond", 1), box(new NBTTagCompound()), null}) {
            ItemStack other = box(new NBTTagCompound());
            other.func_77978_p().func_74768_a("x", 1);
            Game.hold(held == null ? other : held);
            ItemStack stack = box(new NBTTagCompound());
            InventoryForItem inv = new InventoryForItem(Game.player(), stack, 9);
            inv.func_70299_a(2, s("diamond", 7));
            // Matching here means the held stack is a quest box with the same tag, since in the
            // null case the held box carries x and does not match.
            boolean matching = held != null && held.field_151002_e == ItemsRegistry.questBox;
            assertEquals(matching, stack.func_77978_p().func_74764_b("Items"));
            // On a match the held stack is replaced by the inventory's own stack, not just given
            // the new tag.
            assertEquals(matching, Game.player().func_70694_bm() == stack);
        }
        // With no player, func_70299_a writes nothing, so writeToNBT into the stack's tag is what
        // lets a fresh inventory read slot 2 back.
        ItemStack stack = box(new NBTTagCompound());
        InventoryForItem inv = new InventoryForItem(null, stack, 9);
        inv.func_70299_a(2, s("diamond", 7));
        assertFalse(stack.func_77978_p().func_74764_b("Items"));
        inv.writeToNBT(stack.func_77978_p());
        assertEquals("7xminecraft:diamond@0", String.valueOf(new InventoryForItem(null, stack, 9).func_70301_a(2)));
    }

    @Test
    void questBoxSavesAndLoadsAChancePerSlot() {
        ItemStack stack = box(new NBTTagCompound());
        InventoryLuckyQuestBox inv = new InventoryLuckyQuestBox(null, stack);
        // func_94041_b rejects both a null stack and a stack of size 0.
        assertFalse(inv.func_94041_b(0, null));
        assertFalse(inv.func_94041_b(0, s("diamond", 0)));
        inv.func_70299_a(0, s("diamond", 3));
        inv.func_70299_a(3, s("emerald", 1));
        // getChances gives the map that writeToNBT saves, so the 25 put here is stored for slot 0.
        inv.getChances().put(0, 25);
        inv.writeToNBT(stack.func_77978_p());

        // Only the two filled slots are written, as compounds (list type 10), each with
        // NameInRegistry, a Slot byte and a chance; slot 3 had no chance put and saves 0.
        NBTTagList items = stack.func_77978_p().func_150295_c("Items", 10);
        assertEquals(2, items.func_74745_c());
        NBTTagCompound first = items.func_150305_b(0), second = items.func_150305_b(1);
        assertEquals("minecraft:diamond", first.func_74779_i("NameInRegistry"));
        assertEquals(25, first.func_74762_e("chance"));
        assertEquals(3, second.func_74771_c("Slot"));
        assertEquals(0, second.func_74762_e("chance"));

        // The registry name is read first, so an unknown id does not lose the stack.
        first.func_74778_a("id", "minecraft:none");
        InventoryLuckyQuestBox back = new InventoryLuckyQuestBox(null, stack);
        assertEquals("3xminecraft:diamond@0", String.valueOf(back.func_70301_a(0)));
        assertEquals("1xminecraft:emerald@0", String.valueOf(back.func_70301_a(3)));
        // Loading restores a chance for every filled slot, including the 0 saved for slot 3.
        assertEquals(Map.of(0, 25, 3, 0), back.getChances());
    }
}
