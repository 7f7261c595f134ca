package site.cymerex.metabox.common.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.Reference;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemQuestBox;
import site.cymerex.metabox.common.rewards.Reward;

public final class MetaBoxHelper {

    /**
     * Line separator plus a tab, so each new line starts indented.
     */
    private static final String NEW_LINE = System.lineSeparator() + "\t";
    public static final String NBT_TAG_ITEM_SETTINGS = "metaBoxSettings";
    public static final Item moneyItem = Items.field_151043_k;

    /**
     * Builds a Box from the inventory's tagged stacks and initialises its drops before returning
     * it.
     */
    public static Box buildBox(final String boxName, MetaBasicInventory metaBasicInventory) {
        Box box = new Box(buildBoxData(boxName, metaBasicInventory));
        box.initDrop();
        return box;
    }

    /**
     * Like the other builder, but also registers the built box in MetaBox.quest_box under boxName.
     */
    public static Box buildBox(final String boxName, InventoryLuckyQuestBox inventory) {
        Box box = new Box(buildBoxData(boxName, inventory));
        box.initDrop();
        MetaBox.quest_box.put(boxName, box);
        return box;
    }
    public static Box buildBox(MetaBasicInventory metaBasicInventory) {
        return buildBox("luckyBox", metaBasicInventory);
    }

    private static BoxesConfig.Data buildBoxData(final String boxName, MetaBasicInventory metaBasicInventory) {
        BoxesConfig.Data data = new BoxesConfig.Data();
        data.setName(boxName);
        data.setDrops(buildDropsList(metaBasicInventory));
        return data;
    }
    private static BoxesConfig.Data buildBoxData(final String boxName, InventoryLuckyQuestBox inventory) {
        BoxesConfig.Data data = new BoxesConfig.Data();
        data.setName(boxName);
        data.setDrops(buildDropsList(inventory));
        return data;
    }

    /**
     * Only stacks carrying a settings string become rewards; untagged stacks are skipped. A
     * moneyItem stack becomes a command reward; any other stack becomes an item reward.
     */
    private static List<Reward> buildDropsList(MetaBasicInventory metaBasicInventory) {
        List<Reward> drops = new ArrayList<>();
        for (ItemStack inventoryContent : metaBasicInventory.getInventoryContents()) {
            if (inventoryContent != null) {
                String itemSettings = getSettingsString(inventoryContent);
                if (itemSettings != null){
                    if (inventoryContent.field_151002_e == moneyItem){
                        // The money amount is appended after the format call, so "%s" is still in
                        // the command text that Reward.commandOf receives.
                        drops.add(Reward.commandOf(extractMoneyName(itemSettings), String.format("textures/commands/%s.png", extractText(itemSettings)),
                                "money give %s " + extractNumber(itemSettings), extractRarity(itemSettings), extractChance(itemSettings)));
                    } else {
                        // The reward's NBT string comes from the copy with the settings key
                        // removed, so the settings are not handed out with the item.
                        ItemStack cleanStack = cleanItemForReward(inventoryContent);

                        String nbtString = cleanStack.func_77942_o() ? cleanStack.func_77978_p().toString() : "";
                        drops.add(Reward.itemOf(Item.field_150901_e.func_148750_c(inventoryContent.field_151002_e), inventoryContent.func_77960_j(), inventoryContent.field_77994_a, nbtString,
                                extractRarity(itemSettings), extractChance(itemSettings)));
                    }
                }
            }
        }
        return drops;
    }
    private static List<Reward> buildDropsList(InventoryLuckyQuestBox inventory) {
        List<Reward> drops = new ArrayList<>();
        // The box's damage value selects the rarity table that ItemQuestBox.getRarity reads.
        int boxID = inventory.getItemStack().func_77960_j();
        for (int i = 0; i < inventory.stacks.length; i++) {
            ItemStack content = inventory.stacks[i];
            // Empty slots and stacks of size zero or less add no reward.
            if (content != null && content.field_77994_a > 0) {
                // Chances are indexed by slot, so getChances() must line up with stacks.
                Integer chance = inventory.getChances().get(i);
                    ItemStack cleanStack = cleanItemForReward(content);
                    String nbtString = cleanStack.func_77942_o() ? cleanStack.func_77978_p().toString() : "";
                    String rarity = ItemQuestBox.getRarity(boxID, chance);
                    drops.add(Reward.itemOf(Item.field_150901_e.func_148750_c(content.field_151002_e), content.func_77960_j(), content.field_77994_a, nbtString, rarity, chance));
            }
        }
        return drops;
    }

    /**
     * Settings are "key:value" parts joined by ';' and the first matching part wins. For example,
     * "r:rare;c:25" gives rarity "rare" and chance 25. A missing key gives "" here and in the
     * other text readers.
     */
    private static String extractNumber(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("g:")) {
                return part.substring(2);
            }
        }
        return "";
    }
    private static String extractText(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("t:")) {
                return part.substring(2);
            }
        }
        return "";
    }
    private static String extractRarity(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("r:")) {
                return part.substring(2);
            }
        }
        return "";
    }
    /**
     * A missing "c:" gives 0. A value that is not an integer throws NumberFormatException.
     */
    private static int extractChance(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("c:")) {
                return Integer.parseInt(part.substring(2));
            }
        }
        return 0;
    }
    private static String extractMoneyName(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("m:")) {
                return part.substring(2);
            }
        }
        return "";
    }


    public static void addSettingsToNBT(ItemStack itemStack, String settings) {
        ItemNBTHelper.setString(itemStack, NBT_TAG_ITEM_SETTINGS, settings);
    }
    public static String getSettingsString(ItemStack itemStack) {
        return ItemNBTHelper.getString(itemStack, NBT_TAG_ITEM_SETTINGS, null);
    }
    /**
     * Works on a copy with the settings key removed. If nothing else was in the tag, the tag
     * itself is dropped so the result has no NBT at all. Stacks without NBT come back unchanged.
     */
    private static ItemStack cleanItemForReward(ItemStack original) {
        if (original != null && original.func_77942_o()) {
            ItemStack cleaned = original.func_77946_l();
            NBTTagCompound tag = cleaned.func_77978_p();
            tag.func_82580_o(NBT_TAG_ITEM_SETTINGS);
            if (tag.func_82582_d()) {
                cleaned.func_77982_d(null);
            }
            return cleaned;
        }
        return original;
    }

    public static boolean isPlayerOp(EntityPlayer player) {
        // Players that are not server-side players are never ops.
        if (!(player instanceof EntityPlayerMP)) return false;
        EntityPlayerMP playermp = (EntityPlayerMP) player;
        return (MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(playermp.func_146103_bH())
                ||(Reference.IS_DEV && player.field_71075_bZ.field_75098_d));
    }

    /**
     * Adds one stack for each damage value from 0 to amount-1. An amount of zero or less adds
     * nothing.
     */
    public static void getSubItems(Item item, int amount, List<Object> items) {
        for (int meta = 0; meta < amount; meta++) {
            ItemStack stack = new ItemStack(item, 1, meta);
            items.add(stack);
        }
    }

    private MetaBoxHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
