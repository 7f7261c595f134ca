/*
 * Checks how MetaBoxHelper.buildBox turns inventory slots into a Box of rewards: item rewards,
 * money rewards with a command, and quest-box slots whose rarity comes from their chance and the
 * box's rarity table through ItemQuestBox.getRarity. Settings are strings of key:value pairs split
 * by semicolons, stored on a stack with addSettingsToNBT. The setup replaces Boxes.settings with
 * two entries, the second a table with the single key 200, so box 0 and box 1 give different
 * rarities for the same chance.
 */
package site.cymerex.metabox.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.Game;
import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.common.config.LuckyBoxQuestConfig.Boxes;
import site.cymerex.metabox.common.config.LuckyBoxQuestConfig.Settings;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemQuestBox;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.rewards.Reward;

import su.metalabs.donate.common.data.item.CommandDonateItem;
import su.metalabs.donate.common.data.item.ItemStackDonateItem;

class MetaBoxHelperTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        // Box 1 gets its own table, so a wrong box index shows up.
        Boxes.settings = Arrays.asList(Boxes.settings.get(0),
            Settings.builder().rarities(Collections.singletonMap(200, "EPIC")).build());
    }

    /**
     * Builds a vanilla stack of the given size and damage; only a non-null settings string is
     * stored on it.
     */
    private static ItemStack stack(String name, int size, int meta, String settings) {
        ItemStack stack = new ItemStack((Item) Item.field_150901_e.func_82594_a("minecraft:" + name), size, meta);
        if (settings != null) MetaBoxHelper.addSettingsToNBT(stack, settings);
        return stack;
    }

    /**
     * One slot per stack, filled in order, then built without an id, unlike the quest-box overload
     * that takes one and registers the box.
     */
    private static Box build(ItemStack... stacks) {
        MetaBasicInventory inventory = new MetaBasicInventory("", false, stacks.length);
        for (int i = 0; i < stacks.length; i++) inventory.func_70299_a(i, stacks[i]);
        return MetaBoxHelper.buildBox(inventory);
    }

    @Test
    void tagsBecomeItemAndMoneyRewards() {
        // When a key repeats, the first value wins: c:5 and r:rare are kept over c:9 and r:epic,
        // as m:Coins and g:100 are in the money stack below.
        ItemStack diamond = stack("diamond", 3, 2, "xr:no;c:5;r:rare;c:9;r:epic");
        diamond.func_77978_p().func_74768_a("keep", 1);
        // Five stacks give four rewards: the stone without settings is skipped, while the empty
        // settings string still gives a bare money reward.
        Box box = build(diamond, stack("stone", 1, 0, null),
            stack("gold_ingot", 1, 0, "m:Coins;t:coin;g:100;c:7;r:RARE;m:X;t:Y;g:1"),
            stack("gold_ingot", 1, 0, ""), stack("emerald", 2, 0, "q:1"));
        List<Reward> drops = box.data.getDrops();
        assertEquals(4, drops.size());

        Reward item = drops.get(0);
        assertEquals("minecraft:diamond", item.getId());
        assertEquals(2, item.getMeta());
        assertEquals(3, item.getAmount());
        // The reward's NBT is the stack's tag without the settings, here only {keep:1}.
        assertEquals("{keep:1}", item.getNbt());
        assertEquals("rare", item.getRarity());
        assertEquals(5, item.getChance());
        assertNull(item.getCommand());
        // The settings stay on the inventory's own stack.
        assertEquals("xr:no;c:5;r:rare;c:9;r:epic", MetaBoxHelper.getSettingsString(diamond));

        // m, t and g fill a money reward: the name, the texture textures/commands/<t>.png and the
        // command money give %s <g>; it has no item id.
        Reward money = drops.get(1);
        assertNull(money.getId());
        assertEquals("Coins", money.getName());
        assertEquals("textures/commands/coin.png", money.getTexture());
        assertEquals("money give %s 100", money.getCommand());
        assertEquals("RARE", money.getRarity());
        assertEquals(7, money.getChance());

        // With no keys every part is empty and the chance is 0, so the texture and command keep
        // only their fixed text.
        Reward bare = drops.get(2);
        assertEquals("", bare.getName());
        assertEquals("textures/commands/.png", bare.getTexture());
        assertEquals("money give %s ", bare.getCommand());
        assertEquals("", bare.getRarity());
        assertEquals(0, bare.getChance());

        // Only the settings were in the tag: the reward has no NBT.
        Reward emerald = drops.get(3);
        assertEquals("minecraft:emerald", emerald.getId());
        assertEquals("", emerald.getNbt());
        assertEquals("", emerald.getRarity());
        assertEquals(0, emerald.getChance());

        // box.drops holds one donate entry per reward, and totalCount is the sum of the chances, 5
        // + 7 + 0 + 0 = 12.
        assertEquals(4, box.drops.size());
        assertInstanceOf(ItemStackDonateItem.class, box.drops.get(0));
        assertEquals("money give %s 100", ((CommandDonateItem) box.drops.get(1)).getCommand());
        assertEquals(12, box.totalCount);
    }

    @Test
    void aChanceThatIsNotAnIntegerThrows() {
        // 5% is not a whole number, so the chance parse throws out of build instead of the stack
        // being skipped.
        assertThrows(NumberFormatException.class, () -> build(stack("diamond", 1, 0, "r:rare;c:5%")));
    }

    @Test
    void questBoxRewardsTakeRaritiesFromTheirBoxTable() {
        // The box stack's damage, 0 or 1, picks which rarity table from Boxes.settings is used.
        for (int boxId = 0; boxId < 2; boxId++) {
            ItemStack boxStack = new ItemStack(ItemsRegistry.questBox, 1, boxId);
            boxStack.func_77982_d(new NBTTagCompound());
            InventoryLuckyQuestBox inventory = new InventoryLuckyQuestBox(null, boxStack);
            ItemStack diamond = stack("diamond", 4, 1, "r:rare");
            diamond.func_77978_p().func_74768_a("keep", 1);
            // Slots are written straight into the stacks array; slot 1 stays empty and slot 3
            // holds a stack of size 0.
            inventory.stacks[0] = diamond;
            inventory.stacks[2] = stack("emerald", 1, 0, null);
            // The stack of size 0 gives no reward, so three filled slots yield two rewards.
            inventory.stacks[3] = stack("stone", 0, 0, null);
            inventory.getChances().put(0, 125);
            inventory.getChances().put(2, 201);
            inventory.getChances().put(3, 5);

            // Building with an id also registers the box in MetaBox.quest_box under that id.
            Box box = MetaBoxHelper.buildBox("test_" + boxId, inventory);
            assertSame(box, MetaBox.quest_box.get("test_" + boxId));
            List<Reward> drops = box.data.getDrops();
            assertEquals(2, drops.size());
            assertEquals("minecraft:diamond", drops.get(0).getId());
            assertEquals(1, drops.get(0).getMeta());
            assertEquals(4, drops.get(0).getAmount());
            assertEquals("{keep:1}", drops.get(0).getNbt());
            assertEquals(125, drops.get(0).getChance());
            // The table replaces the settings' r:rare: chance 125 is LEGENDARY in table 0, and in
            // box 1's table 125 is at most 200, giving EPIC; the emerald's 201 is MYTHIC in table
            // 0 but above 200 in box 1, so COMMON.
            assertEquals(boxId == 0 ? "LEGENDARY" : "EPIC", drops.get(0).getRarity());
            assertEquals("minecraft:emerald", drops.get(1).getId());
            assertEquals("", drops.get(1).getNbt());
            assertEquals(201, drops.get(1).getChance());
            assertEquals(boxId == 0 ? "MYTHIC" : "COMMON", drops.get(1).getRarity());
            assertEquals(2, box.drops.size());
        }
    }

    @Test
    void rarityIsTheFirstThresholdAtOrAboveTheChance() {
        // Table 0 as these pairs show: keys 125, 250, 350 and 450 give LEGENDARY, MYTHIC, EPIC and
        // RARE, and a chance takes the smallest key at or above it, so 126 gets MYTHIC; 0 or less
        // and above 450 give COMMON.
        int[] chances = {-3, 0, 1, 125, 126, 250, 251, 350, 351, 450, 451};
        String[] rarities = {"COMMON", "COMMON", "LEGENDARY", "LEGENDARY", "MYTHIC", "MYTHIC", "EPIC", "EPIC",
            "RARE", "RARE", "COMMON"};
        for (int i = 0; i < chances.length; i++)
            assertEquals(rarities[i], ItemQuestBox.getRarity(0, chances[i]), "chance " + chances[i]);
        // Above every key of the table.
        assertEquals("COMMON", ItemQuestBox.getRarity(1, 201));
        assertEquals("EPIC", ItemQuestBox.getRarity(1, 200));
        assertEquals("COMMON", ItemQuestBox.getRarity(1, 0));
    }
}
