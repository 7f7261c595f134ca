package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft's Container: its slots, clicks on them (pick up or put down with button 0
 * for the whole stack and 1 for half or one, shift-click moves, number keys swap with the hotbar),
 * and the copies last sent to its crafters, against which changes are found.
 */
public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;
    protected List<ICrafting> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public void func_75132_a(ICrafting crafter) {
        // A crafter added twice is kept twice here and gets each update twice, whereas Minecraft's
        // Container throws IllegalArgumentException for a listener that is already listening.
        field_75149_d.add(crafter);
        crafter.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public List func_75138_a() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Object slot : field_75151_b) stacks.add(((Slot) slot).func_75211_c());
        return stacks;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = ((Slot) field_75151_b.get(i)).func_75211_c();
            if (!ItemStack.func_77989_b((ItemStack) field_75153_a.get(i), current)) {
                ItemStack copy = current == null ? null : current.func_77946_l();
                field_75153_a.set(i, copy);
                for (ICrafting crafter : field_75149_d) crafter.func_71111_a(this, i, copy);
            }
        }
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    public void func_75131_a(ItemStack[] stacks) {
        for (int i = 0; i < stacks.length; i++) func_75139_a(i).func_75215_d(stacks[i]);
    }

    /**
     * Gives the stack on the cursor back to the player's inventory.
     */
    public void func_75134_a(EntityPlayer player) {
        // Minecraft drops the cursor stack into the world when a container closes, whereas this
        // stub offers it to the inventory through func_70441_a and clears the cursor whatever that
        // call returns.
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            inventory.func_70441_a(inventory.func_70445_o());
            inventory.func_70437_b(null);
        }
    }

    public ItemStack func_75144_a(int slotId, int button, int clickType, EntityPlayer player) {
        // Any id outside the slots gives null with no effect here, including -999, which Minecraft
        // uses to drop the cursor stack outside the window (the whole stack with button 0, one
        // item with button 1).
        if (slotId < 0 || slotId >= field_75151_b.size()) return null;
        InventoryPlayer inventory = player.field_71071_by;
        Slot slot = func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack before = inSlot == null ? null : inSlot.func_77946_l();
        if (clickType == 1) {
            if (!slot.func_82869_a(player)) return null;
            ItemStack moved = null;
            for (ItemStack step = func_82846_b(player, slotId); step != null; step = func_82846_b(player, slotId)) {
                moved = step.func_77946_l();
                if (slot.func_75211_c() == null || slot.func_75211_c().func_77973_b() != step.func_77973_b()) break;
            }
            return moved;
        }
        if (clickType == 2) {
            ItemStack hotbar = inventory.func_70301_a(button);
            if (!slot.func_82869_a(player) || hotbar != null && !slot.func_75214_a(hotbar)) return null;
            inventory.func_70299_a(button, inSlot);
            slot.func_75215_d(hotbar);
            return before;
        }
        // Any click type other than 0, 1 and 2 does nothing here, whereas Minecraft also handles
        // creative clone (3), dropping from a slot (4), dragging (5) and double-click collecting
        // (6).
        if (clickType != 0) return null;
        ItemStack cursor = inventory.func_70445_o();
        if (cursor == null) {
            if (inSlot != null && slot.func_82869_a(player)) {
                ItemStack taken = slot.func_75209_a(button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2);
                inventory.func_70437_b(taken);
                slot.func_82870_a(player, taken);
            }
        } else if (!slot.func_75214_a(cursor)) {
            return before;
        } else if (inSlot == null) {
            int amount = Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_75219_a());
            slot.func_75215_d(cursor.func_77979_a(amount));
        } else if (inSlot.func_77969_a(cursor) && ItemStack.func_77970_a(inSlot, cursor)) {
            int room = Math.min(slot.func_75219_a(), inSlot.func_77976_d()) - inSlot.field_77994_a;
            int amount = Math.min(button == 0 ? cursor.field_77994_a : 1, room);
            if (amount > 0) {
                cursor.field_77994_a -= amount;
                inSlot.field_77994_a += amount;
                slot.func_75218_e();
            }
        } else if (slot.func_82869_a(player) && cursor.field_77994_a <= slot.func_75219_a()) {
            slot.func_75215_d(cursor);
            inventory.func_70437_b(inSlot);
            return before;
        }
        if (inventory.func_70445_o() != null && inventory.func_70445_o().field_77994_a <= 0) inventory.func_70437_b(null);
        return before;
    }

    /**
     * Moves the stack into slots start to end - 1: first onto equal stacks, then into the first
     * empty slot that takes it. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && stack.func_77985_e() && stack.field_77994_a > 0; n++) {
            Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
            ItemStack there = slot.func_75211_c();
            if (there != null && there.func_77969_a(stack) && ItemStack.func_77970_a(there, stack)) {
                int amount = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.func_75219_a()) - there.field_77994_a);
                if (amount > 0) {
                    there.field_77994_a += amount;
                    stack.field_77994_a -= amount;
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
            Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
            if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(stack.field_77994_a));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
