/*
 * Tests the boxes config, a recipe table and the two box settings containers directly against the
 * shared game. The config test points MetaBox.configDir at a temporary directory to see when
 * boxes.json is written and when it is read. The recipe test builds its own BaseRecipes table. The
 * container tests hold a box through Game.hold, build the container over the server player's
 * inventory and move stacks through its transfer and click methods.
 */
package site.cymerex.metabox.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import site.cymerex.metabox.Game;
import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.client.gui.nbt.ContainerLuckyBoxNBTSettings;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.inventory.container.ContainerQuestBoxSettings;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.rewards.Reward;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.tweaker.api.IRecipe;
import site.cymerex.metabox.tweaker.base.BaseRecipe;
import site.cymerex.metabox.tweaker.base.BaseRecipes;

class ConfigAndContainerTest {
    /**
     * Tag text for the added drop; it must come back unchanged from the file that was read.
     */
    private static final String NBT = "{display:{Name:\"Gem\"}}";

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    private static Item item(String name) {
        return (Item) Item.field_150901_e.func_82594_a(name);
    }

    @Test
    void boxesConfigIsWrittenOnlyWithoutAFileAndReadBack(@TempDir Path dir) throws Exception {
        // MetaBox.configDir is static and shared with the running game, so it is restored in
        // finally even when an assertion fails.
        File before = MetaBox.configDir;
        MetaBox.configDir = dir.toFile();
        try {
            // The subclass adds an eleventh drop to the first default box. Built in an empty
            // directory, it writes boxes.json, and the plain BoxesConfig after it reads that file
            // back.
            BoxesConfig written = new BoxesConfig() {
                @Override
                protected void createDefault() {
                    super.createDefault();
                    body.get(0).getDrops().add(Reward.itemOf("minecraft:diamond", 3, 5, NBT, "EPIC", 7));
                }
            };
            BoxesConfig read = new BoxesConfig();
            Gson gson = new Gson();
            // Comparing the Gson output of both bodies checks every serialized field at once
            // without needing equals on the data classes.
            assertEquals(gson.toJson(written.body), gson.toJson(read.body));
            List<Reward> drops = read.body.get(0).getDrops();
            assertEquals(NBT, drops.get(10).getNbt());
            // The ninth default drop of the first box is the command reward.
            Reward command = drops.get(8);
            assertEquals(List.of("Test command", "textures/commands/gold.png", "say %s, ура", "LEGENDARY", 1),
                List.of(command.getName(), command.getTexture(), command.getCommand(), command.getRarity(), command.getChance()));
            assertTrue(read.body.get(1).isFromDir());

            // An existing file replaces the defaults entirely and is left as it is.
            Path file = dir.resolve("boxes.json");
            String only = "[{\"name\":\"only\",\"drops\":[]}]";
            // Written before construction, so the constructor finds a file and must keep it byte
            // for byte.
            Files.writeString(file, only);
            List<BoxesConfig.Data> body = new BoxesConfig().body;
            assertEquals(1, body.size());
            assertEquals("only", body.get(0).getName());
            assertEquals(only, Files.readString(file));

            // With a config directory that does not exist, the constructor throws a
            // RuntimeException.
            MetaBox.configDir = dir.resolve("missing").toFile();
            assertThrows(RuntimeException.class, BoxesConfig::new);
        } finally {
            MetaBox.configDir = before;
        }
    }

    @Test
    void recipesAreLookedUpByStackHashWithCachedMisses() {
        Item diamond = item("minecraft:diamond"), emerald = item("minecraft:emerald"), paper = item("minecraft:paper");
        // A fresh table named "test", so no recipes from scripts or other tests are in it.
        BaseRecipes recipes = new BaseRecipes("test");
        IRecipe two = BaseRecipe.of(new ItemStack(diamond, 2), new ItemStack(emerald));
        IRecipe otherDamage = BaseRecipe.of(new ItemStack(diamond, 1, 1), new ItemStack(emerald, 3));
        recipes.addRecipe(two);
        // The same instance and an input passing isItemEqual are refused; another damage is not.
        recipes.addRecipes(List.of(two, BaseRecipe.of(new ItemStack(diamond, 5), new ItemStack(paper)), otherDamage));
        // The list keeps insertion order: the first recipe, then the damage 1 recipe.
        assertEquals(List.of(two, otherDamage), recipes.recipes);

        // Lookup by output matches the emerald whatever the stack size, 9 against 1 and 3, and
        // returns every matching recipe in list order.
        assertEquals(List.of(two, otherDamage), recipes.getInputFor(new ItemStack(emerald, 9)));
        assertEquals(List.of(), recipes.getInputFor(new ItemStack(paper)));

        assertNull(recipes.getOutputFor(null));
        // One diamond is below the input size of 2, so there is no output; isAccept is still true
        // for it, so acceptance does not check the size.
        assertNull(recipes.getOutputFor(new ItemStack(diamond, 1)));
        assertTrue(recipes.isAccept(new ItemStack(diamond, 1)));
        // Three diamonds meet the size of 2, and a damage 1 diamond reaches the other recipe, so
        // damage is part of the match.
        assertSame(two, recipes.getOutputFor(new ItemStack(diamond, 3)));
        assertSame(otherDamage, recipes.getOutputFor(new ItemStack(diamond, 1, 1)));

        // A miss is cached, but adding or removing a recipe clears the cache.
        assertNull(recipes.getOutputFor(new ItemStack(paper, 64)));
        IRecipe fromPaper = BaseRecipe.of(new ItemStack(paper), new ItemStack(diamond));
        recipes.addRecipe(fromPaper);
        assertSame(fromPaper, recipes.getOutputFor(new ItemStack(paper, 64)));
        recipes.removeRecipe(fromPaper);
        // After the removal the lookup misses again, so the cache does not keep the removed
        // recipe.
        assertNull(recipes.getOutputFor(new ItemStack(paper, 64)));
    }

    @Test
    void questBoxSettingsMoveStacksBothWaysAndLockTheBoxSlot() {
        Item diamond = item("minecraft:diamond");
        ItemStack box = new ItemStack(ItemsRegistry.questBox, 1, 0);
        box.func_77982_d(new NBTTagCompound());
        Game.hold(box);
        EntityPlayerMP player = Game.player();
        InventoryPlayer inv = player.field_71071_by;
        // Two main inventory stacks, 10 and 60 diamonds, while the held box sits in hotbar slot 0.
        inv.func_70299_a(9, new ItemStack(diamond, 10));
        inv.func_70299_a(20, new ItemStack(diamond, 60));
        // The box inventory wraps the server's held stack, so the container edits the box in slot
        // 0.
        ContainerQuestBoxSettings container = new ContainerQuestBoxSettings(new InventoryLuckyQuestBox(player, player.func_70694_bm()));
        IInventory boxInv = container.getInventoryForItem();

        // Player slots 9 and 20 go to box slots 36 on: 10, topped up to 64, and the 6 left over.
        container.func_82846_b(player, 9);
        container.func_82846_b(player, 20);
        assertEquals("64xminecraft:diamond@0", String.valueOf(boxInv.func_70301_a(0)));
        assertEquals("6xminecraft:diamond@0", String.valueOf(boxInv.func_70301_a(1)));
        assertNull(inv.func_70301_a(9));
        assertNull(inv.func_70301_a(20));
        // Back from box slot 37 to the first free player slot, hotbar slot 1, as slot 0 holds the box.
        container.func_82846_b(player, 37);
        assertNull(boxInv.func_70301_a(1));
        // The box stays in slot 0, so the 6 diamonds land in slot 1.
        assertEquals("6xminecraft:diamond@0", String.valueOf(inv.func_70301_a(1)));

        inv.func_70437_b(new ItemStack(diamond, 1));
        assertNull(container.func_75144_a(0, 0, 0, player));
        inv.func_70437_b(null);
        assertNull(container.func_75144_a(0, 0, 1, player));
        assertNull(container.func_75144_a(0, 1, 2, player));
        // A swap of slot 1 with hotbar slot 0 would move the box.
        assertNull(container.func_75144_a(1, 0, 2, player));
        // The box is still the same instance in slot 0 and the diamonds are still in slot 1, so
        // the refused swap changed nothing.
        assertSame(box, inv.func_70301_a(0));
        assertEquals(6, inv.func_70301_a(1).field_77994_a);
        // Other swaps go through.
        container.func_75144_a(1, 2, 2, player);
        // The swap of container slot 1 with hotbar slot 2 moves the 6 diamonds into inventory slot
        // 2.
        assertEquals(6, inv.func_70301_a(2).field_77994_a);
    }

    @Test
    void nbtBoxSettingsPutTheMainGridFirstAndLockEveryStackOfTheBoxItem() {
        Item nbtBox = item("metabox:luckyBoxNBT");
        // An NBT box baked with 18 slots, held in hotbar slot 0.
        ItemStack box = InventoryItemService.bakeOf(nbtBox, 0, 18);
        Game.hold(box);
        EntityPlayerMP player = Game.player();
        InventoryPlayer inv = player.field_71071_by;
        // A second stack of the box item sits in slot 10, where the container must lock it.
        inv.func_70299_a(10, new ItemStack(nbtBox));
        inv.func_70299_a(12, new ItemStack(item("minecraft:diamond"), 10));
        ContainerLuckyBoxNBTSettings container = new ContainerLuckyBoxNBTSettings(inv, box);

        // Container slot 3 is inventory slot 12; it goes to slot 36, the box's first.
        assertEquals(10, container.func_82846_b(player, 3).field_77994_a);
        assertNull(inv.func_70301_a(12));
        // The transfer returns the moved stack of 10, and the diamonds now fill the box's first
        // slot.
        assertEquals("10xminecraft:diamond@0", String.valueOf(container.getMetaBasicInventory().func_70301_a(0)));
        // Back to the first free of slots 0-35: container slot 0, inventory slot 9.
        container.func_82846_b(player, 36);
        assertNull(container.getMetaBasicInventory().func_70301_a(0));
        assertEquals(10, inv.func_70301_a(9).field_77994_a);

        // Container slot 1 holds another stack of the box's item: its click is cancelled.
        assertNull(container.func_75144_a(1, 0, 0, player));
        // The cursor stays empty, so nothing was picked up; a click on container slot 0 then does
        // pick up the 10 diamonds.
        assertNull(inv.func_70445_o());
        container.func_75144_a(0, 0, 0, player);
        assertEquals(10, inv.func_70445_o().field_77994_a);
    }
}
