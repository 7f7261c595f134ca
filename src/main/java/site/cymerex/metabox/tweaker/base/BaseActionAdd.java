/*
 * MineTweaker action that adds one recipe to a registry on apply and removes that same object on
 * undo, naming itself after the registry and the recipe's toString.
 */
package site.cymerex.metabox.tweaker.base;

import site.cymerex.metabox.tweaker.api.IActionAdd;
import site.cymerex.metabox.tweaker.api.IRecipe;
import site.cymerex.metabox.tweaker.api.Recipes;

public class BaseActionAdd<Recipe extends IRecipe> extends IActionAdd {

    private final Recipes<Recipe> recipes;
    private final Recipe recipe;

    public BaseActionAdd(Recipes<Recipe> recipes, Recipe recipe) {
        // The title is fixed here, so later changes to the recipe do not alter the log line.
        super(recipes.getName(), recipe.toString());
        this.recipes = recipes;
        this.recipe = recipe;
    }

    @Override
    public void apply() {
        this.recipes.addRecipe(recipe);
    }

    @Override
    public void undo() {
        this.recipes.removeRecipe(recipe);
    }
}
