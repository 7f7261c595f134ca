package su.metalabs.donate.common.data.item;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import su.metalabs.lib.api.fonts.FontTypes;
import su.metalabs.lib.utils.EnumMetaRarity;

/**
 * Stand-in for metadonate's item reward: given into the online player's inventory when all of it
 * fits there. The stack is null when the item's mod is absent; such a reward shows its id and
 * cannot be given.
 */
public class ItemStackDonateItem implements IDonateItem {
    private final String itemId;
    private final ItemStack stack;
    private final int chance;
    private final EnumMetaRarity rarity;

    public ItemStackDonateItem(String itemId, ItemStack stack, int chance, EnumMetaRarity rarity) {
        this.itemId = itemId;
        this.stack = stack;
        this.chance = chance;
        this.rarity = rarity;
    }

    public ItemStack getStack() {
        return stack;
    }

    @Override
    public int getChance() {
        return chance;
    }

    @Override
    public EnumMetaRarity getRarity() {
        return rarity;
    }

    @Override
    public void drawIcon(int x, int y, int width, int height, int fontSize, FontTypes font, float scale) {
        if (stack == null) return;
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen.field_146296_j.func_82406_b(mc.field_71466_p, mc.func_110434_K(), stack, x, y);
        GuiScreen.field_146296_j.func_94148_a(mc.field_71466_p, mc.func_110434_K(), stack, x, y, String.valueOf(stack.field_77994_a));
    }

    @Override
    public List<String> getTooltip(EntityPlayer player) {
        if (stack == null) return Collections.singletonList(itemId);
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_82833_r() + " x" + stack.field_77994_a);
        return lines;
    }

    @Override
    public boolean give(UUID playerId) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP player = server == null ? null : server.func_71203_ab().getPlayerByUUID(playerId);
        if (player == null || stack == null) return false;
        InventoryPlayer trial = new InventoryPlayer(null);
        for (int i = 0; i < trial.field_70462_a.length; i++)
            trial.field_70462_a[i] = player.field_71071_by.field_70462_a[i] == null ? null : player.field_71071_by.field_70462_a[i].func_77946_l();
        if (!trial.func_70441_a(stack.func_77946_l())) return false;
        return player.field_71071_by.func_70441_a(stack.func_77946_l());
    }

    @Override
    public DonateItemData encode() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "item");
        json.addProperty("id", itemId);
        if (stack != null) json.addProperty("stack", stack + (stack.func_77942_o() ? stack.func_77978_p().toString() : ""));
        json.addProperty("chance", chance);
        json.addProperty("rarity", rarity.name());
        return new DonateItemData(json);
    }
}
