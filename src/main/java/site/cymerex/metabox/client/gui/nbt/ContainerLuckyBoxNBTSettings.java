/*
 * Builds a container that pairs the player's inventory with an item-backed inventory read from the
 * given stack through InventoryItemService. Slots are added in a fixed order, and shift-click and
 * click handling depend on it: container indices 0-35 are the player's, and indices 36 onward are
 * the box's. Shift-click moves stacks between these two ranges. On close, the item inventory is
 * closed, and on the server it is written back into the stack's NBT. Any click on a slot holding
 * the same Item as the opened stack is refused, so the box cannot be moved while its GUI is open.
 */
package site.cymerex.metabox.client.gui.nbt;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBasicInventory;

public class ContainerLuckyBoxNBTSettings extends Container {

    @Getter
    Container container;

    @Getter
    private final InventoryPlayer inventoryPlayer;
    @Getter
    private final ItemStack itemStack;
    @Getter
    private final MetaBasicInventory metaBasicInventory;
    /**
     * The two coordinates are the top-left corner of the player grid in GUI pixels.
     * inventorySlotSize is the exclusive end of the box slot range used by shift-click.
     */
    @Getter
    private final int playerInventoryX, playerInventoryY, inventorySlotSize;
    /**
     * Next box inventory index to bind. drawContainerInventory advances it from 0 to 18.
     */
    @Getter
    private int inventorySlotIndex;

    /**
     * 27 grid slots plus 9 hotbar slots; this is also the container index of the first box slot.
     */
    @Getter
    private static final int mainInventoryLength = 36;

    public ContainerLuckyBoxNBTSettings(InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        this.inventoryPlayer = inventoryPlayer;
        this.itemStack = itemStack;

        // Must run before the size sum below, which reads this inventory's slot count.
        this.metaBasicInventory = InventoryItemService.getInventory(itemStack);

        playerInventoryX = 8;
        playerInventoryY = 84;

        // For example, an 18-slot box gives 36 + 18 = 54.
        inventorySlotSize = getMainInventoryLength() + metaBasicInventory.func_70302_i_();
        // Player slots are added first so they take container indices 0-35, as func_82846_b
        // assumes.
        drawPlayerInventory(inventoryPlayer);
        drawContainerInventory();
    }

    /**
     * Рисует основной инвентарь игрока
     * (9 х 3 и панель активаций)
     * */
    protected void drawPlayerInventory(InventoryPlayer inventoryPlayer) {
        int endInvSlots = 0;
        int i;
        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                 // After the loops this holds the last grid row's Y: 84 + 2 * 18 = 120, so the
                 // hotbar sits at 142.
                 endInvSlots = getPlayerInventoryY() + i * 18;
                // The +9 skips inventory indices 0-8 (the hotbar), so row 0, column 0 binds
                // inventory index 9.
                func_75146_a(new Slot(
                        inventoryPlayer, j + i * 9 + 9, getPlayerInventoryX() + j * 18, endInvSlots));
            }
        }
        for (i = 0; i < 9; i++) {
            // Hotbar slots get container indices 27-35, which the number-key check in func_75144_a
            // relies on.
            func_75146_a(new Slot(inventoryPlayer, i, getPlayerInventoryX() + i * 18, endInvSlots + 22));
        }
    }

    /**
     * Рисует инвентарь контейнера
     * */
    protected void drawContainerInventory() {
        int x = 8;
        int y = 17;
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 9; i++) {
                // Two rows of nine at y 17 and 35, giving container indices 36-53 bound to box
                // indices 0-17.
                func_75146_a(new Slot(metaBasicInventory, inventorySlotIndex++, x + i * 18, y + j * 18));
            }
        }
    }

    /**
     * Переносит слоты shift'ом
     * */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotId) {
        ItemStack stackBeforeMove = null;
        Slot slot = (Slot) this.field_75151_b.get(slotId);

        if (slot != null && slot.func_75216_d()) {

            ItemStack stackInSlot = slot.func_75211_c();
            // The copy keeps the original size, which is compared after the merge and returned.
            stackBeforeMove = stackInSlot.func_77946_l();

            if (slotId < getMainInventoryLength()) {
                // A player slot's stack is merged into the box range [36, inventorySlotSize).
                if (!this.func_75135_a(stackInSlot, getMainInventoryLength(), this.getInventorySlotSize(), false)) {
                    return null;
                }
            } else if (slotId < this.getInventorySlotSize() && !this.func_75135_a(stackInSlot, 0, getMainInventoryLength(), false)) {
                return null;
            }
            // A size of 0 means the whole stack moved, so the slot is emptied. Otherwise the slot
            // is only marked changed.
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
            // Returning null reports that nothing moved, so the caller does not repeat the
            // transfer.
            if (stackInSlot.field_77994_a == stackBeforeMove.field_77994_a) {
                return null;
            }
            slot.func_82870_a(player, stackInSlot);
        }
        return stackBeforeMove;
    }

    /**
     * Проверяет, может ли игрок взаимодействовать с контейнером
     * */
    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return true;
    }

    /**
     * Вызвается при закрытии гуи инвентаря.
     * */
    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // The item inventory is closed first, then written back.
        this.metaBasicInventory.func_70305_f();

        // On the server the box's slots are written into the held box, where the box's GUI reads them.
        Invoke.server(() -> this.metaBasicInventory.writeInventory(this.itemStack.func_77978_p()));
    }

    /**
     * Если открываем наш итем в гуи, то при дропе из инвентаря этот итем не будет дропаться
     * */
    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int clickType, EntityPlayer entityPlayer) {
        // Clicks outside the slot list, such as negative ids, go to normal handling. A number-key
        // swap (type 2) is refused too when its hotbar slot, container slot 27 + button, holds the box.
        if (cancelDropOpenedItem(slotId) || clickType == 2 && cancelDropOpenedItem(27 + mouseButton)) return null;
        return super.func_75144_a(slotId, mouseButton, clickType, entityPlayer);
    }

    /**
     * Only the Item is compared, not NBT or identity, so every stack of the same item kind is
     * locked. Out-of-range ids return false.
     */
    private boolean cancelDropOpenedItem(int slotId) {
        if (slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = (Slot) field_75151_b.get(slotId);
            if (slot != null) {
                ItemStack itemStack = slot.func_75211_c();
                return itemStack != null && this.getItemStack() != null && itemStack.func_77973_b() == this.getItemStack().func_77973_b();
            }
        }
        return false;
    }
}
