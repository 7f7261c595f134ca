/*
 * Lets an item open a container screen. Implementers supply both the Container and the
 * GuiContainer, and openGui asks the player to open GUI id 0 of MetaBox at the player's floored
 * position.
 */
package site.cymerex.metabox.common.utils;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import site.cymerex.metabox.MetaBox;

public interface IItemHasGui {
    Container getContainer(EntityPlayer player);

    GuiContainer getGui(EntityPlayer player);

    /**
     * Does nothing unless the world flag field_72995_K is false. The held stack's NBT is prepared
     * by ItemNBTHelper.initNBT before the screen opens.
     */
    default void openGui(EntityPlayer player) {
        if (!player.field_70170_p.field_72995_K) {
            ItemNBTHelper.initNBT(player.func_71045_bC());
            player.func_71045_bC().field_77992_b = 5;
            if (player instanceof EntityPlayerMP)
                ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
            player.openGui(
                MetaBox.instance,
                0,
                player.field_70170_p,
                MathHelper.func_76128_c(player.field_70165_t),
                MathHelper.func_76128_c(player.field_70163_u),
                MathHelper.func_76128_c(player.field_70161_v)
            );
        }
    }


    static boolean isSameItems(ItemStack itemStack, ItemStack otherStack) {
        return StackUtils.isItemStackEqualFast(itemStack, otherStack);
    }

}
