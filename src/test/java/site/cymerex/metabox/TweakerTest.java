/*
 * Calls the MineTweaker bindings that the mod registers, with no screen involved. addDrop on
 * RewardBox must build a Reward or reject a null item. addRecipe on QuestBox must add a recipe to
 * the shared quest box list only when rewards are given, and MineTweakerAPI.rollback must undo it.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.rewards.Reward;
import site.cymerex.metabox.tweaker.RecipesManager;
import site.cymerex.metabox.tweaker.quest.QuestBoxRecipe;

class TweakerTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @Test
    void scriptsMakeRewardsAndUndoableQuestBoxRecipes() {
        Reward reward = (Reward) MineTweakerAPI.call("mods.metabox.RewardBox", "addDrop", "minecraft:diamond", 0, 3, "", "RARE", 40);
        assertEquals(40, reward.getChance());
        // A null item name is refused with IllegalArgumentException instead of producing a reward.
        assertThrows(IllegalArgumentException.class, () -> MineTweakerAPI.call("mods.metabox.RewardBox", "addDrop", null, 0, 3, "", "RARE", 40));

        MCItemStack box = new MCItemStack(new ItemStack(ItemsRegistry.questBox, 1, 1));
        List<QuestBoxRecipe> recipes = RecipesManager.getInstance().questBoxRecipes.recipes;
        // An empty reward array adds no recipe.
        MineTweakerAPI.call("mods.metabox.QuestBox", "addRecipe", box, new Reward[0]);
        assertTrue(recipes.isEmpty());
        MineTweakerAPI.call("mods.metabox.QuestBox", "addRecipe", box, new Reward[] {reward});
        assertEquals(1, recipes.get(0).getInputStack().func_77960_j());
        assertEquals(List.of(reward), recipes.get(0).getBoxItems());

        // Rollback empties the same list object, so the reference taken before the calls sees the
        // change.
        MineTweakerAPI.rollback();
        assertTrue(recipes.isEmpty());
    }
}
