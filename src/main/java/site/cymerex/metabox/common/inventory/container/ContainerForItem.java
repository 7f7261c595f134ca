package site.cymerex.metabox.common.inventory.container;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.inventory.InventoryForItem;
import site.cymerex.metabox.common.inventory.slot.SlotBlockedPickupAndPut;
import site.cymerex.metabox.common.utils.IItemHasGui;
import site.cymerex.metabox.common.utils.StackUtils;

/**
 * Pairs an InventoryForItem with the player's inventory in one Container. bindPlayerInventory adds
 * the 9 hotbar slots and the 27 main slots; subclasses then add the item's own slots through
 * addSlotToContainer, which records them for the range checks. The hotbar slot holding the open
 * item becomes a SlotBlockedPickupAndPut, and func_75144_a refuses clicks and number-key swaps
 * aimed at it. Shift-clicks move stacks between the player's slots and the item's slots.
 * bindPlayerInventory must run before any click, because the range checks read its arrays.
 */
public class ContainerForItem extends Container {
    private static final int ROWS = 3;
    private static final int COLUMNS = 9;
    protected final InventoryForItem inventory;
    protected SlotBlockedPickupAndPut slotForItem;
    @Getter
    public List<Slot> needRenderSlots = new ArrayList<>();
    private final Slot[] hotbarSlots;
    private final Slot[] playerSlots;
    /**
     * Item slots in the order they were added; the array is sized to the inventory's slot count.
     */
    private final Slot[] invSlots;
    /**
     * Next free index in invSlots; adding more slots than the inventory has overflows the array.
     */
    private int invSlotId = 0;

    public ContainerForItem(InventoryForItem inventory) {
        this.inventory = inventory;

        invSlots = new Slot[inventory.func_70302_i_()];
        hotbarSlots = new Slot[COLUMNS];
        playerSlots = new Slot[ROWS * COLUMNS];
    }

    public Slot addSlotToContainer(Slot slot, boolean needRender) {
        if (needRender) this.needRenderSlots.add(slot);
        this.invSlots[invSlotId++] = slot;
        // func_75146_a gives the slot the next container slot number, so item slots come after the
        // player slots when bindPlayerInventory ran first.
        return this.func_75146_a(slot);
    }

    public boolean isPlayerInv(int slotId) {
        // Assumes each array holds contiguous slot numbers, as bindPlayerInventory assigns them;
        // with player slots bound first, the hotbar is 0 to 8 and the main inventory 9 to 35.
        return (hotbarSlots[0].field_75222_d <= slotId && hotbarSlots[hotbarSlots.length - 1].field_75222_d >= slotId) ||
                (playerSlots[0].field_75222_d <= slotId && playerSlots[playerSlots.length - 1].field_75222_d >= slotId);
    }

    public boolean isContainerInventory(int slotId) {
        if (invSlots.length == 0) return false;

        return invSlots[0].field_75222_d <= slotId && invSlots[invSlots.length - 1].field_75222_d >= slotId;
    }

    protected void bindPlayerInventory(int posX, int posY) {
        // Without a player, no player slots and no locked slot are made, so func_75144_a closes
        // the screen on the first click.
        if(this.inventory == null || inventory.getPlayer() == null) {
            return;
        }

        InventoryPlayer inventoryPlayer = inventory.getPlayer().field_71071_by;

        // The hotbar is added first, at player inventory indices 0 to 8, and drawn 58 pixels below
        // posY: three 18-pixel rows plus a 4-pixel gap.
        for (int column = 0; column < COLUMNS; column++) {
            if (isItemInventorySlot(inventoryPlayer, column)) {
                // If several hotbar slots match, slotForItem ends up as the last of them.
                slotForItem = new SlotBlockedPickupAndPut(inventoryPlayer, column, posX + column * 18, posY + 58);
                hotbarSlots[column] = slotForItem;
            } else {
                hotbarSlots[column] = new Slot(inventoryPlayer, column, posX + column * 18, posY + 58);
            }
            this.func_75146_a(hotbarSlots[column]);
        }

        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                // For example, row 1 and column 2 give index 11, which is player inventory index
                // 20.
                int index = column + row * COLUMNS;

                playerSlots[index] = new Slot(inventoryPlayer, COLUMNS + index, posX + column * 18, row * 18 + posY);
                this.func_75146_a(playerSlots[index]);
            }
        }
    }

    private boolean isItemInventorySlot(InventoryPlayer inventoryPlayer, int slotIndex) {
        ItemStack itemStack = inventoryPlayer.func_70301_a(slotIndex);

        if (itemStack != null && itemStack.field_151002_e instanceof IItemHasGui) {
            // On the server side, where the world is not remote, only a stack matching the open
            // item counts; on the client, the currently selected hotbar index counts as well.
            if (!inventoryPlayer.field_70458_d.field_70170_p.field_72995_K) {
                return IItemHasGui.isSameItems(itemStack, this.inventory.getItemStack());
            } else {
                return slotIndex == inventoryPlayer.field_70461_c || IItemHasGui.isSameItems(itemStack,
                        this.inventory.getItemStack());
            }
        }

        return false;
    }

    public InventoryForItem getInventoryForItem() {
        return this.inventory;
    }

    @Override
    public ItemStack func_75144_a(int slotIndex, int mouseButton, int clickType, EntityPlayer player) {
        // No locked slot means no player slots were bound, so the screen is closed and the click
        // is ignored.
        if(this.slotForItem == null) {
            player.func_71053_j();
            return null;
        }

        // Modes 0 and 1, the plain click and the shift-click, may not touch the locked slot.
        if (clickType == 0 || clickType == 1) {
            if (this.slotForItem.field_75222_d == slotIndex) return null;
        }

        // Mode 2 swaps with the hotbar index given in mouseButton, so it is refused both on the
        // locked slot itself and when the key targets the locked slot's hotbar index.
        if (clickType == 2 && slotIndex >= 0) {
            if (slotIndex == this.slotForItem.field_75222_d || this.slotForItem.getSlotIndex() == mouseButton) {
                return null;
            }
        }

        return super.func_75144_a(slotIndex, mouseButton, clickType, player);
    }

    /**
     * Always returns null. Stacks from player slots go to the item's slots through
     * mergeItemStackSpecial, and stacks from item slots go to the whole player range through
     * func_75135_a.
     */
    public ItemStack func_82846_b(EntityPlayer player, int number) {
        Slot slot = this.func_75139_a(number);
        if (slot != null && slot.func_75216_d()) {
            if(inventory.stacks.length == 0) return null;

            ItemStack stackInSlot = slot.func_75211_c();
            boolean didMerge = false;

            // One past the last main slot number, used as the exclusive end for func_75135_a.
            int lastPlayerSlotNumber = playerSlots[playerSlots.length - 1].field_75222_d + 1;

            if (isPlayerInv(number)) {
                int startSlotNumber = invSlots[0].field_75222_d;
                int endSlotNumber = invSlots[invSlots.length - 1].field_75222_d + 1;
                didMerge = mergeItemStackSpecial(stackInSlot, startSlotNumber, endSlotNumber, false);
            } else if (isContainerInventory(number)) {
                int startSlotNumber = hotbarSlots[0].field_75222_d;
                didMerge = this.func_75135_a(stackInSlot, startSlotNumber, lastPlayerSlotNumber, false);
            }

            // A slot still holding items is only marked as changed, while an emptied slot is
            // cleared; then the changes are sent.
            if (didMerge) {
                if (stackInSlot != null && stackInSlot.field_77994_a != 0) {
                    slot.func_75218_e();
                } else {
                    slot.func_75215_d(null);
                }

                this.func_75142_b();
            }

        }

        return null;
    }

    /**
     * Makes two passes over container slot numbers from startSlotIndex up to endSlotIndex
     * exclusive, or backwards when isReversed. The first pass tops up equal non-empty slots within
     * both the item's limit and the slot's limit. The second puts any remainder into one accepted
     * empty slot. targetStack is reduced in place, and the result is true if anything moved.
     */
    protected boolean mergeItemStackSpecial(ItemStack targetStack, int startSlotIndex, int endSlotIndex,
                                            boolean isReversed) {
        boolean mergedSuccessfully = false;
        int currentSlotIndex = startSlotIndex;

        if (isReversed) {
            currentSlotIndex = endSlotIndex - 1;
        }

        // Only stackable items go through the top-up pass; others go straight to the empty-slot
        // pass.
        if (targetStack.func_77985_e()) {
            while (targetStack.field_77994_a > 0
                    && (!isReversed && currentSlotIndex < endSlotIndex
                    || isReversed && currentSlotIndex >= startSlotIndex)) {
                Slot slot = (Slot) this.field_75151_b.get(currentSlotIndex);
                ItemStack slotStack = slot.func_75211_c();

                if (slot.func_75214_a(targetStack) && slotStack != null
                        && StackUtils.isItemStackEqualFast((slotStack), targetStack)) {
                    // For example, 30 in the slot and 40 moving with a limit of 64 make 70, which
                    // is too many, so the else branch moves 34 and leaves 6 for the second pass.
                    int combinedStackSize = slotStack.field_77994_a + targetStack.field_77994_a;

                    if (combinedStackSize <= targetStack.func_77976_d()
                            && combinedStackSize <= slot.func_75219_a()) {
                        targetStack.field_77994_a = 0;
                        slotStack.field_77994_a = combinedStackSize;
                        slot.func_75218_e();
                        mergedSuccessfully = true;
                    } else if (slotStack.field_77994_a < targetStack.func_77976_d()
                            && slotStack.field_77994_a < slot.func_75219_a()) {
                        int maxStackSize = Math.min(slot.func_75219_a(), targetStack.func_77976_d());

                        int remainingCapacity = maxStackSize - slotStack.field_77994_a;
                        if (remainingCapacity > 0) {
                            targetStack.field_77994_a -= remainingCapacity;
                            slotStack.field_77994_a += remainingCapacity;
                            slot.func_75218_e();
                            mergedSuccessfully = true;
                        }
                    }
                }

                // Move to next slot
                if (isReversed) {
                    --currentSlotIndex;
                } else {
                    ++currentSlotIndex;
                }
            }
        }

        if (targetStack.field_77994_a > 0) {
            if (isReversed) {
                currentSlotIndex = endSlotIndex - 1;
            } else {
                currentSlotIndex = startSlotIndex;
            }

            while (!isReversed && currentSlotIndex < endSlotIndex
                    || isReversed && currentSlotIndex >= startSlotIndex) {
                Slot slot = (Slot) this.field_75151_b.get(currentSlotIndex);
                ItemStack slotStack = slot.func_75211_c();

                if (slot.func_75214_a(targetStack) && slotStack == null) {
                    int maxStackSize = slot.func_75219_a();

                    // The slot's limit may be smaller than what is left; 20 items with a limit of
                    // 16 put 16 here and keep 4 in targetStack.
                    if (targetStack.field_77994_a > maxStackSize) {
                        ItemStack copy = targetStack.func_77946_l();
                        copy.field_77994_a = maxStackSize;
                        slot.func_75215_d(copy);
                        targetStack.field_77994_a -= maxStackSize;
                    } else {
                        slot.func_75215_d(targetStack.func_77946_l());
                        targetStack.field_77994_a = 0;
                    }

                    slot.func_75218_e();
                    mergedSuccessfully = true;

                    // Only one empty slot is filled per merge
                    break;
                }

                if (isReversed) {
                    --currentSlotIndex;
                } else {
                    ++currentSlotIndex;
                }
            }
        }

        return mergedSuccessfully;
    }

    public boolean func_75145_c(EntityPlayer player) {
        // The container is usable only while the player's current item still matches this
        // inventory's stack.
        return this.inventory.func_70300_a(player);
    }
}
