package su.metalabs.donate.common.data.item;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

import su.metalabs.lib.api.fonts.FontTypes;
import su.metalabs.lib.utils.EnumMetaRarity;

/**
 * Stand-in for metadonate's command reward: given by the server running the command with the
 * online player's name in place of %s; it is not given when the command does not run.
 */
public class CommandDonateItem implements IDonateItem {
    private final String name;
    private final ResourceLocation icon;
    private final String command;
    private final int chance;
    private final EnumMetaRarity rarity;

    public CommandDonateItem(String name, ResourceLocation icon, String command, int chance, EnumMetaRarity rarity) {
        this.name = name;
        this.icon = icon;
        this.command = command;
        this.chance = chance;
        this.rarity = rarity;
    }

    public String getCommand() {
        return command;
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
        Minecraft.func_71410_x().func_110434_K().func_110577_a(icon);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0, 0, 1);
        tessellator.func_78374_a(x + width, y + height, 0, 1, 1);
        tessellator.func_78374_a(x + width, y, 0, 1, 0);
        tessellator.func_78374_a(x, y, 0, 0, 0);
        tessellator.func_78381_a();
    }

    @Override
    public List<String> getTooltip(EntityPlayer player) {
        return Collections.singletonList(name);
    }

    @Override
    public boolean give(UUID playerId) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP player = server == null ? null : server.func_71203_ab().getPlayerByUUID(playerId);
        if (player == null) return false;
        return server.func_71187_D().func_71556_a(server, String.format(command, player.func_70005_c_())) > 0;
    }

    @Override
    public DonateItemData encode() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "command");
        json.addProperty("name", name);
        json.addProperty("command", command);
        json.addProperty("chance", chance);
        json.addProperty("rarity", rarity.name());
        return new DonateItemData(json);
    }
}
