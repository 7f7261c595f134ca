package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;

/**
 * Stand-in for the client's own player: closing its screen tells the server to close the
 * container too.
 */
public class EntityClientPlayerMP extends EntityPlayer {
    private final Minecraft mc;

    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.mc = mc;
    }

    @Override
    public void func_71053_j() {
        NetworkManager.toServer(player -> player.func_71128_l());
        closeScreenNoPacket();
    }

    public void closeScreenNoPacket() {
        field_71071_by.func_70437_b(null);
        super.func_71053_j();
        mc.func_147108_a(null);
    }
}
