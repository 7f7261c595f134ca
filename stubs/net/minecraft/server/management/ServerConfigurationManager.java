package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the server's player list and op list.
 */
public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();
    private final Set<GameProfile> ops = new HashSet<>();

    public void func_72377_c(EntityPlayerMP player) {
        field_72404_b.add(player);
        player.field_71069_bz.func_75132_a(player);
    }

    public boolean func_152596_g(GameProfile profile) {
        // Only the op list counts here; Minecraft's check also lets the single-player owner use
        // commands when cheats are on.
        return ops.contains(profile);
    }

    public void func_152605_a(GameProfile profile) {
        ops.add(profile);
    }

    public void func_152610_b(GameProfile profile) {
        ops.remove(profile);
    }

    public EntityPlayerMP getPlayerByUUID(UUID id) {
        for (EntityPlayerMP player : field_72404_b)
            if (player.getUniqueID().equals(id)) return player;
        return null;
    }

    public void sendChatMsg(String message) {
        MinecraftServer.logger.info(message);
        for (EntityPlayerMP player : field_72404_b) player.addChatMessage(message);
    }
}
