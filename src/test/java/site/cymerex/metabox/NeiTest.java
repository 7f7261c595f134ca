/*
 * Registers quest box recipes through MineTweaker calls and checks how the NEI recipe screen shows
 * them. It checks the recipe count on the category page and the order and position of one box's
 * reward stacks. It also checks the tooltip share of a reward.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiRecipe;

import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.rewards.Reward;

class NeiTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * Each chance is also the stack size of its diamond reward, so the laid-out stacks show by
     * their size which chance they came from.
     */
    private static void addRecipe(int damage, int... chances) {
        Reward[] rewards = new Reward[chances.length];
        for (int i = 0; i < chances.length; i++)
            rewards[i] = (Reward) MineTweakerAPI.call("mods.metabox.RewardBox", "addDrop", "minecraft:diamond", 0, chances[i], "", "RARE", chances[i]);
        MineTweakerAPI.call("mods.metabox.QuestBox", "addRecipe", new MCItemStack(new ItemStack(ItemsRegistry.questBox, 1, damage)), rewards);
    }

    @Test
    void theQuestBoxPageListsRecipesSortedByChanceWithTheirShare() {
        // Seven chances that sum to 100, so each reward's share in percent equals its chance.
        addRecipe(0, 40, 5, 30, 10, 6, 4, 5);
        addRecipe(1, 1);
        assertTrue(GuiCraftingRecipe.openRecipeGui("metaquestbox"));
        assertEquals(2, ((GuiRecipe<?>) Game.mc.field_71462_r).getCurrentHandler().numRecipes());

        // Opening by item narrows the screen to the recipe of the damage 0 box.
        assertTrue(GuiCraftingRecipe.openRecipeGui("item", new ItemStack(ItemsRegistry.questBox, 1, 0)));
        GuiRecipe<?> gui = (GuiRecipe<?>) Game.mc.field_71462_r;
        assertEquals(1, gui.getCurrentHandler().numRecipes());
        List<int[]> laidOut = new ArrayList<>();
        for (PositionedStack stack : gui.getCurrentHandler().arecipes.get(0).getIngredients())
            laidOut.add(new int[] {stack.item.field_77994_a, stack.relx, stack.rely});
        // Stacks come sorted by ascending chance, six to a row 18 pixels apart from x 30 to 120,
        // and the seventh wraps to y 69.
        assertEquals("[4, 30, 51][5, 48, 51][5, 66, 51][6, 84, 51][10, 102, 51][30, 120, 51][40, 30, 69]",
            laidOut.stream().map(java.util.Arrays::toString).reduce("", String::concat));
        Game.mc.runFrame();

        // Points at the first stack: the screen origin plus the offsets 5 and 16, the stack
        // position 30 and 51, and 2 more to land inside it.
        Game.mc.pointAt(gui.field_147003_i + 5 + 30 + 2, gui.field_147009_r + 16 + 51 + 2);
        List<String> tooltip = gui.handleItemTooltip(gui.getCurrentHandler().arecipes.get(0).getIngredients().get(0).item, new ArrayList<>());
        // The smallest chance, 4 of 100, shows as a single line with 4.00 and a percent sign,
        // formatted in the default locale.
        assertEquals(List.of("§aШанс: " + String.format("%.2f", 4.0) + "%"), tooltip);
    }
}
