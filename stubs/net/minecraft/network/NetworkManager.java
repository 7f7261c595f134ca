package net.minecraft.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the connection of the integrated game: what one side sends runs at once on the
 * other side. After each message from the client the server ticks, so that changes reach the
 * client as they would on the next tick. A dedicated server has no client here, so what it sends
 * to clients goes nowhere.
 */
public class NetworkManager {

    /**
     * Runs the task on the server, for the server player of the local client.
     */
    public static void toServer(Consumer<EntityPlayerMP> task) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP player = server.func_71203_ab().getPlayerByUUID(Minecraft.func_71410_x().field_71439_g.getUniqueID());
        if (player == null) return;
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> task.accept(player));
        server.tick();
    }

    /**
     * Runs the task on the client of the given player.
     */
    public static void toClient(EntityPlayerMP player, Consumer<Minecraft> task) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.getUniqueID().equals(player.getUniqueID())) return;
        FMLCommonHandler.instance().runOn(Side.CLIENT, () -> task.accept(mc));
    }
}
