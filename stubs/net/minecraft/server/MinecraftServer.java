package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for Minecraft's server, integrated in a client's game or dedicated: its world, players,
 * op list and commands. A tick runs each player's update.
 */
public class MinecraftServer implements ICommandSender {
    public static final Logger logger = LogManager.getLogger("Server");
    private static MinecraftServer instance;
    /**
     * This stub's server has a single world in one field, unlike Minecraft's, which keeps an array
     * of worlds, one per dimension.
     */
    public final World worldServer = new World(false);
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    public MinecraftServer() {
        instance = this;
    }

    /**
     * Starts a dedicated server in gameDir, with its mods loaded.
     */
    public static MinecraftServer startDedicated(File gameDir) {
        MinecraftServer server = new MinecraftServer();
        Loader.load(gameDir, Side.SERVER);
        return server;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    /**
     * A tick in this stub only runs each listed player's update, unlike Minecraft's server tick,
     * which also updates its worlds and network.
     */
    public void tick() {
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
            for (EntityPlayerMP player : configurationManager.field_72404_b) player.func_70071_h_();
        });
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void addChatMessage(String message) {
        logger.info(message);
    }
}
