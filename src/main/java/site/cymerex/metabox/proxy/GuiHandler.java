/*
 * Resolves GUI requests from the stack the player holds: if its item implements IItemHasGui, the
 * server side asks it for a container and the client side for a screen. The id and coordinates
 * passed in are ignored, so any GUI id opens whatever the held item offers.
 */
package site.cymerex.metabox.proxy;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import site.cymerex.metabox.common.utils.IItemHasGui;

public class GuiHandler implements IGuiHandler {

    /**
     * The container comes from the player's stack, as the client screen does below.
     */
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        ItemStack itemStack = player.func_70694_bm();
        // An empty hand opens nothing; null tells Forge there is no element to show.
        if (itemStack == null) return null;
        if (itemStack.func_77973_b() instanceof IItemHasGui) {
            return ((IItemHasGui) itemStack.func_77973_b()).getContainer(player);
        }
        return null;
    }

    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        ItemStack itemStack = player.func_70694_bm();
        if (itemStack == null) return null;
        if (itemStack.func_77973_b() instanceof IItemHasGui) {
            return ((IItemHasGui) itemStack.func_77973_b()).getGui(player);
        }
        return null;
    }
}
