/*
 * Turns inventories of configured item stacks into Box reward tables, and opens boxes for players.
 * The buildBox overloads pass through buildBoxData and buildDropsList. A plain inventory reads
 * each item's settings from its metaBoxSettings NBT string, while a quest-box inventory takes
 * chances from the inventory and rarity from ItemQuestBox. openBox rolls a drop, takes one box
 * from the held slot, and gives the reward after a delay through giveReward, with a pending entry
 * kept in the CasesManager map meanwhile. Smaller helpers cover the settings NBT, operator checks
 * and metadata sub-items.
 */
package site.cymerex.metabox.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.Reference;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemQuestBox;
import site.cymerex.metabox.common.packets.SendRewardS2C;
import site.cymerex.metabox.common.rewards.Reward;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.server.manager.CasesManager;
import su.metalabs.lib.utils.data.MetaPair;

public final class MetaBoxHelper {

    private static final String NEW_LINE = System.lineSeparator() + "\t";
    public static final String NBT_TAG_ITEM_SETTINGS = "metaBoxSettings";
    /**
     * In a plain box inventory, a configured stack of this exact item (compared by identity)
     * becomes a money command reward instead of an item reward.
     */
    public static final Item moneyItem = Items.field_151043_k;

    /**
     * Builds a box from a plain inventory without registering it anywhere; initDrop runs before
     * returning so the box can be rolled at once.
     */
    public static Box buildBox(final String boxName, MetaBasicInventory metaBasicInventory) {
        Box box = new Box(buildBoxData(boxName, metaBasicInventory));
        box.initDrop();
        return box;
    }

    public static Box buildBox(final String boxName, InventoryLuckyQuestBox inventory) {
        Box box = new Box(buildBoxData(boxName, inventory));
        box.initDrop();
        // Quest boxes, unlike plain ones, are also put into MetaBox.quest_box under their name.
        MetaBox.quest_box.put(boxName, box);
        return box;
    }
    /**
     * Plain boxes built without a name are all called "luckyBox".
     */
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
     * Reads every non-null slot and keeps only stacks that carry a settings string; the settings
     * decide whether the slot becomes a command reward or an item reward.
     */
    private static List<Reward> buildDropsList(MetaBasicInventory metaBasicInventory) {
        List<Reward> drops = new ArrayList<>();
        for (ItemStack inventoryContent : metaBasicInventory.getInventoryContents()) {
            if (inventoryContent != null) {
                String itemSettings = getSettingsString(inventoryContent);
                if (itemSettings != null){
                    if (inventoryContent.field_151002_e == moneyItem){
                        // Worked example: settings "m:Coins;t:coin;g:500;r:epic;c:10" give name
                        // "Coins", icon "textures/commands/coin.png", command "money give %s 500",
                        // rarity "epic" and chance 10; the %s is left unfilled here.
                        drops.add(Reward.commandOf(extractMoneyName(itemSettings), String.format("textures/commands/%s.png", extractText(itemSettings)),
                                "money give %s " + extractNumber(itemSettings), extractRarity(itemSettings), extractChance(itemSettings)));
                    } else {
                        ItemStack cleanStack = cleanItemForReward(inventoryContent);

                        // The settings key is stripped first so it never reaches the reward; a
                        // stack left with no other NBT gives "".
                        String nbtString = cleanStack.func_77942_o() ? cleanStack.func_77978_p().toString() : "";
                        // Registry name, damage and size come from the original stack; only the
                        // NBT string comes from the cleaned copy.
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
        // The box stack's damage value serves as the box ID for the rarity lookup.
        int boxID = inventory.getItemStack().func_77960_j();
        for (int i = 0; i < inventory.stacks.length; i++) {
            ItemStack content = inventory.stacks[i];
            // Empty and zero-sized slots are skipped, but the chance is still read by the slot
            // index i, so the chances list must line up with stacks slot for slot.
            if (content != null && content.field_77994_a > 0) {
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
     * Each extract method splits the settings on ';' and returns the value of the first
     * "key:value" part with its prefix, or a default when none matches; for "g:5;g:7" this one
     * returns "5".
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
    private static int extractChance(String input) {
        for (String part : input.split(";")) {
            if (part.startsWith("c:")) {
                // A non-numeric chance such as "c:x" makes parseInt throw NumberFormatException,
                // which aborts the whole drop list.
                return Integer.parseInt(part.substring(2));
            }
        }
        // A missing chance yields 0.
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
        // Returns null when the tag is absent, which buildDropsList treats as "not a reward slot".
        return ItemNBTHelper.getString(itemStack, NBT_TAG_ITEM_SETTINGS, null);
    }
    /**
     * Works on a copy so the stack in the editing inventory keeps its settings; stacks without NBT
     * come back as the same object.
     */
    private static ItemStack cleanItemForReward(ItemStack original) {
        if (original != null && original.func_77942_o()) {
            ItemStack cleaned = original.func_77946_l();
            NBTTagCompound tag = cleaned.func_77978_p();
            tag.func_82580_o(NBT_TAG_ITEM_SETTINGS);
            // An emptied tag is removed entirely, so the reward's NBT string becomes "" rather
            // than an empty compound.
            if (tag.func_82582_d()) {
                cleaned.func_77982_d(null);
            }
            return cleaned;
        }
        return original;
    }

    /**
     * Opens a box server-side for the player holding it: one box is consumed, the prize is rolled,
     * and the reward is given when the eight-second delay ends or the client claims it early
     * (SkipRollC2S). The client receives the prize index to animate and the claim key. A box
     * without drops is left as it is.
     */
    public static void openBox(EntityPlayerMP player, Box box, boolean questBox) {
        int prizeID = box.getRandomDrop();
        // A negative index means the box has no drop; nothing is consumed then.
        if (prizeID < 0) return;
        // One item leaves the currently selected hotbar slot before the reward is scheduled, so
        // the box is spent even if the client never claims.
        player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
        // The reward is fixed now, so the later delay and any early claim cannot change the prize.
        IDonateItem reward = box.drops.get(prizeID);

        MetaBox.logger.log(Level.INFO, "Начало открытие лаки-бокса для игрока @ " + player.getUniqueID().toString());

        // Waits eight seconds on a pool thread; the boolean is true only when the wait was
        // interrupted.
        CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(() -> {
            try {
                Thread.sleep(8000);
            } catch (InterruptedException ignored) {
                return true;
            }
            return false;
        });

        // The callback gives the reward and drops the pending entry whatever the boolean is,
        // whether the wait ran out or was cut short.
        future.thenAccept((t) -> {
            giveReward(reward, player);
            CasesManager.getInstance().getRewardsToGive().remove(future.hashCode());
        });

        // The future's hash is the key the client echoes back in SkipRollC2S; the entry also
        // records the owning player.
        CasesManager.getInstance().getRewardsToGive().put(future.hashCode(), new MetaPair<>(player.getUniqueID(), future));

        // The client gets the rolled index for its animation, the same hash used as the map key,
        // and whether it is a quest box.
        new SendRewardS2C(prizeID, future.hashCode(), questBox).sendToPlayer(player);
    }

    private static void giveReward(IDonateItem reward, EntityPlayerMP player) {
        // When give fails, the reward is put into the player's donate storage instead, so it is
        // logged at WARN but kept.
        if(!reward.give(player.getUniqueID())) {
            MetaBox.logger.log(Level.WARN, "Не удалось выдать награду лаки-бокса @ " + player.getUniqueID().toString() + " : " + reward.encode().toJson());
            CasesManager.getInstance().getDonatePlayerData(player.getUniqueID()).addItemToStorage(reward);
        } else {
            MetaBox.logger.log(Level.INFO, "Выдана награда из лаки-бокса для игрока  @ " + player.getUniqueID() + " : " + reward.encode().toJson());
        }
    }

    public static boolean isPlayerOp(EntityPlayer player) {
        // Only server-side players can qualify; any other player object is refused.
        if (!(player instanceof EntityPlayerMP)) return false;
        EntityPlayerMP playermp = (EntityPlayerMP) player;
        // True for players on the server operator list, or, in dev builds only, when the player's
        // capability flag is set.
        return (MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(playermp.func_146103_bH())
                ||(Reference.IS_DEV && player.field_71075_bZ.field_75098_d));
    }

    /**
     * Adds one single-item stack per metadata value 0 to amount-1; for amount 3 that is metas 0, 1
     * and 2, and for zero or less it adds nothing.
     */
    public static void getSubItems(Item item, int amount, List<Object> items) {
        for (int meta = 0; meta < amount; meta++) {
            items.add(new ItemStack(item, 1, meta));
        }
    }

    /**
     * Throwing here also blocks creation through reflection.
     */
    private MetaBoxHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
