package site.cymerex.metabox.common.rewards;

import java.util.Locale;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.Reference;

import su.metalabs.donate.common.data.item.CommandDonateItem;
import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.common.data.item.ItemStackDonateItem;
import su.metalabs.lib.utils.EnumMetaRarity;

/**
 * One prize of a box, as boxes.json stores it: an item (registry name, meta, amount and NBT in the
 * text that NBTTagCompound.toString() writes) or a command (name, icon texture, and the command
 * with %s for the player's name), each with a rarity name and a chance.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Reward {
    private String id;
    private int meta;
    private int amount;
    private String nbt;
    private String name;
    private String texture;
    private String command;
    private String rarity;
    private int chance;

    public static Reward itemOf(String id, int meta, int amount, String nbt, String rarity, int chance) {
        return new Reward(id, meta, amount, nbt, null, null, null, rarity, chance);
    }

    public static Reward commandOf(String name, String texture, String command, String rarity, int chance) {
        return new Reward(null, 0, 0, null, name, texture, command, rarity, chance);
    }

    /**
     * The reward in metadonate's form, with the same chance and rarity. An unknown rarity name
     * counts as COMMON.
     */
    public static IDonateItem getDonateItem(Reward reward) {
        EnumMetaRarity rarity = EnumMetaRarity.COMMON;
        for (EnumMetaRarity value : EnumMetaRarity.values()) {
            if (value.name().equals(String.valueOf(reward.rarity).toUpperCase(Locale.ROOT))) rarity = value;
        }
        if (reward.command != null) {
            return new CommandDonateItem(reward.name, new ResourceLocation(Reference.MOD_ID, reward.texture),
                reward.command, reward.chance, rarity);
        }
        return new ItemStackDonateItem(reward.id, getRewardStack(reward), reward.chance, rarity);
    }

    /**
     * The stack of an item reward; null for a command, or for an item that is not in the game,
     * such as one of a mod that is not installed.
     */
    public static ItemStack getRewardStack(Reward reward) {
        Item item = reward.command != null ? null : (Item) Item.field_150901_e.func_82594_a(reward.id);
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, reward.amount, reward.meta);
        if (reward.nbt != null && !reward.nbt.isEmpty()) {
            try {
                stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(reward.nbt));
            } catch (NBTException | ClassCastException e) {
                MetaBox.logger.warn("Ignoring the NBT of reward {}: {}", reward.id, e.getMessage());
            }
        }
        return stack;
    }
}
