package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's server player. Container contents go to its client through the
 * connection; each server tick sends what changed in the open container and closes it when the
 * player may no longer use it.
 */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final List<String> receivedMessages = new ArrayList<>();
    private int currentWindowId;

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    public int nextWindowId() {
        currentWindowId = currentWindowId % 100 + 1;
        return currentWindowId;
    }

    /**
     * Keeps the message in receivedMessages instead of sending it to the client as Minecraft does.
     */
    @Override
    public void addChatMessage(String message) {
        receivedMessages.add(message);
    }

    /**
     * Only the container part of Minecraft's server tick runs here, and nothing else of the player
     * updates.
     */
    public void func_70071_h_() {
        field_71070_bA.func_75142_b();
        if (!field_71070_bA.func_75145_c(this)) func_71053_j();
    }

    public void func_71120_a(Container container) {
        func_71110_a(container, container.func_75138_a());
    }

    /**
     * Closes the open container here and on the client.
     */
    @Override
    public void func_71053_j() {
        NetworkManager.toClient(this, mc -> mc.field_71439_g.closeScreenNoPacket());
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public void func_71110_a(Container container, List stacks) {
        ItemStack[] copies = new ItemStack[stacks.size()];
        for (int i = 0; i < copies.length; i++)
            copies[i] = stacks.get(i) == null ? null : ((ItemStack) stacks.get(i)).func_77946_l();
        int windowId = container.field_75152_c;
        NetworkManager.toClient(this, mc -> {
            Container target = target(mc, windowId);
            if (target != null) target.func_75131_a(copies);
        });
        func_71111_a(container, -1, field_71071_by.func_70445_o());
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        ItemStack copy = stack == null ? null : stack.func_77946_l();
        int windowId = container.field_75152_c;
        NetworkManager.toClient(this, mc -> {
            if (slot == -1) {
                mc.field_71439_g.field_71071_by.func_70437_b(copy);
                return;
            }
            Container target = target(mc, windowId);
            if (target != null) target.func_75141_a(slot, copy);
        });
    }

    private static Container target(Minecraft mc, int windowId) {
        if (windowId == 0) return mc.field_71439_g.field_71069_bz;
        return mc.field_71439_g.field_71070_bA.field_75152_c == windowId ? mc.field_71439_g.field_71070_bA : null;
    }
}
