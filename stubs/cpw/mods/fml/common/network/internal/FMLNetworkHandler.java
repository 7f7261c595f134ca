package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;

/**
 * Stand-in for FML's openGui. On the server the mod's handler builds the container; when there is
 * one, it becomes the player's open container and the client is told to open the screen of the
 * same id, then gets the container's contents. On the client alone, only the screen opens.
 */
public class FMLNetworkHandler {

    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
            if (container == null) return;
            playerMP.func_71128_l();
            int windowId = playerMP.nextWindowId();
            container.field_75152_c = windowId;
            playerMP.field_71070_bA = container;
            NetworkManager.toClient(playerMP, mc -> {
                showClientGui(handler, mc, id, x, y, z);
                mc.field_71439_g.field_71070_bA.field_75152_c = windowId;
            });
            container.func_75132_a(playerMP);
        } else {
            showClientGui(handler, Minecraft.func_71410_x(), id, x, y, z);
        }
    }

    private static void showClientGui(IGuiHandler handler, Minecraft mc, int id, int x, int y, int z) {
        Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        if (gui != null) mc.func_147108_a((GuiScreen) gui);
    }
}
