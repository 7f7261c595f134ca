package su.metalabs.donate.common.data.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

import su.metalabs.lib.api.fonts.FontTypes;
import su.metalabs.lib.utils.EnumMetaRarity;

/**
 * Stand-in for metadonate's reward: its chance and rarity, how it shows, and giving it to a player.
 */
public interface IDonateItem {
    int getChance();

    EnumMetaRarity getRarity();

    void drawIcon(int x, int y, int width, int height, int fontSize, FontTypes font, float scale);

    List<String> getTooltip(EntityPlayer player);

    /**
     * Gives the reward to the online player with that id; false when it cannot be given.
     */
    boolean give(UUID playerId);

    DonateItemData encode();
}
