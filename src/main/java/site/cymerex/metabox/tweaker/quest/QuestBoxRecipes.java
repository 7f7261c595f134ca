/*
 * Keeps the registered quest-box recipes in one list. A recipe is added only if it is not already
 * there, and removal goes by list equality. ZenQuestBox's script actions reach this list through
 * RecipesManager.
 */
package site.cymerex.metabox.tweaker.quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.tweaker.api.Recipes;

public class QuestBoxRecipes extends Recipes<QuestBoxRecipe> {

    public final List<QuestBoxRecipe> recipes = new ArrayList<>();

    public QuestBoxRecipes() {
        super(ZenQuestBox.class);
    }

    @Override
    public void addRecipe(QuestBoxRecipe recipe) {
        if (canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(QuestBoxRecipe addedRecipe) {
        for (QuestBoxRecipe recipe : recipes) {
            // A recipe already in the list, matched by reference or equals, blocks the add, so
            // applying the same recipe twice stores it once.
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;

        }
        return true;
    }

    @Override
    public void removeRecipe(QuestBoxRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "QuestBoxRecipes";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Every input stack is accepted, with no check on its item.
        return true;
    }

}
