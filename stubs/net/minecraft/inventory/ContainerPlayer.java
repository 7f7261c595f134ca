package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Stand-in for the player's own container (window 0): one slot for each inventory index 0-39.
 */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++)
            func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
