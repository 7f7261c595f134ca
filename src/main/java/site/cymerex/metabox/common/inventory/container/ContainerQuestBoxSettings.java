package site.cymerex.metabox.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;

/**
 * Lays out the settings screen for an InventoryLuckyQuestBox. Player slots are added first, then
 * 18 box slots in a 3-by-6 grid spaced 48 by 38 pixels, each accepting only non-empty stacks. On
 * close, the inventory is written back into the item before the base close handling runs.
 */
public class ContainerQuestBoxSettings extends ContainerForItem {

    public ContainerQuestBoxSettings(InventoryLuckyQuestBox inventory) {
        super(inventory);
        // Must come before the box slots, so player slots are numbered 0 to 35 and box slots 36 to
        // 53, which the range checks in ContainerForItem rely on.
        bindPlayerInventory(69, 142);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 6; col++) {
                int index = row * 6 + col;
                this.addSlotToContainer(new Slot(inventory, index, 21 + col * 48, 13 + row * 38) {
                    @Override
                    public boolean func_75214_a(ItemStack itemStack) {
                        return itemStack != null && itemStack.field_77994_a > 0;
                    }
                }, false);
            }
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        // Saves the box contents into the item while the player is still checked as holding it.
        this.inventory.func_70296_d();
        super.func_75134_a(player);
    }
}
