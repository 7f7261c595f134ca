package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Stand-in for the game's start: an integrated game for one player named "Player" in gameDir. The
 * mods are loaded on the client side, then the player joins the integrated server.
 */
public class Main {

    public static Minecraft start(File gameDir) {
        MinecraftServer server = new MinecraftServer();
        Minecraft mc = new Minecraft(gameDir);
        Loader.load(gameDir, Side.CLIENT);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        mc.field_71441_e = new World(true);
        mc.field_71439_g = new EntityClientPlayerMP(mc, mc.field_71441_e, profile);
        server.func_71203_ab().func_72377_c(new EntityPlayerMP(server.worldServer, profile));
        return mc;
    }
}
