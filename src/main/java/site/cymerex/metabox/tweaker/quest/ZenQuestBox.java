/*
 * Gives scripts one method to register a quest box with its rewards. addRecipe drops null rewards
 * and wraps the box stack and list in an ActionMTAdd. It hands that action to MineTweakerAPI,
 * whose apply adds the recipe to RecipesManager's shared quest-box list and whose undo removes
 * that same recipe.
 */
package site.cymerex.metabox.tweaker.quest;

import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.rewards.Reward;
import site.cymerex.metabox.tweaker.RecipesManager;
import site.cymerex.metabox.tweaker.TweakerHelper;
import site.cymerex.metabox.tweaker.api.IActionAdd;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metabox.QuestBox")
public class ZenQuestBox {

    public static final String logPrefix = "QuestBox";

    @ZenMethod
    public static void addRecipe(IItemStack input, Reward[] boxItems) {
        List<Reward> products = new ArrayList<>();
        // A null or empty array registers nothing, but an array holding only nulls still registers
        // a box with an empty reward list.
        if (boxItems == null || boxItems.length == 0)
            return;
        for (Reward boxItem : boxItems) {
            if (boxItem != null)
                products.add(boxItem);
        }

        MineTweakerAPI.apply(new ActionMTAdd(TweakerHelper.toStack(input), products));
    }

    private static class ActionMTAdd extends IActionAdd {
        /**
         * Built once per action, so undo removes the very object apply added.
         */
        private final QuestBoxRecipe recipe;


        public ActionMTAdd(ItemStack boxStack, List<Reward> boxItems) {
            super(ZenQuestBox.logPrefix, boxStack.func_82833_r());
            recipe = new QuestBoxRecipe(boxStack, boxItems);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().questBoxRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().questBoxRecipes.removeRecipe(recipe);
        }
    }

}
