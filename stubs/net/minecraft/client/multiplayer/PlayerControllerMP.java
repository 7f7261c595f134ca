package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;

/**
 * Stand-in for the client's player controller: what the player does happens on the client, then
 * on the server for the server's player.
 */
public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    public ItemStack func_78753_a(int windowId, int slotId, int button, int clickType, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, clickType, player);
        NetworkManager.toServer(playerMP -> {
            if (playerMP.field_71070_bA.field_75152_c == windowId)
                playerMP.field_71070_bA.func_75144_a(slotId, button, clickType, playerMP);
        });
        return result;
    }

    /**
     * A right-click with the held item in the air.
     */
    public void useItem() {
        use(mc.field_71439_g);
        NetworkManager.toServer(PlayerControllerMP::use);
    }

    /**
     * A right-click with the held item on the given face of a block.
     */
    public void useItemOn(int x, int y, int z, int side) {
        useOn(mc.field_71439_g, x, y, z, side);
        NetworkManager.toServer(player -> useOn(player, x, y, z, side));
    }

    private static void use(EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        if (held == null) return;
        ItemStack result = held.func_77957_a(player.field_70170_p, player);
        if (result != held || result.field_77994_a <= 0)
            player.func_70062_b(0, result == null || result.field_77994_a <= 0 ? null : result);
    }

    private static void useOn(EntityPlayer player, int x, int y, int z, int side) {
        ItemStack held = player.func_70694_bm();
        if (held != null) held.func_77943_a(player, player.field_70170_p, x, y, z, side, 0.5F, 0.5F, 0.5F);
        if (held != null && held.field_77994_a <= 0) player.func_70062_b(0, null);
    }
}
