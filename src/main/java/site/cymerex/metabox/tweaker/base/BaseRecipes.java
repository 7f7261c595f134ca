/*
 * Named single-input registry that refuses a recipe when the same object is already listed or an
 * existing recipe's input stack matches the new one.
 */
package site.cymerex.metabox.tweaker.base;

import lombok.Getter;

import site.cymerex.metabox.tweaker.api.IRecipe;
import site.cymerex.metabox.tweaker.api.Recipes;

public class BaseRecipes extends Recipes<IRecipe> {

    @Getter
    private final String name;

    public BaseRecipes(Class<?> zenClass, String name) {
        super(zenClass);
        this.name = name;
    }

    public BaseRecipes(String name) {
        this(null, name);
    }

    @Override
    public boolean canAdd(IRecipe addedRecipe) {
        // The check scans the whole list, so adding n recipes one by one costs quadratic time.
        for (IRecipe hasRecipe : recipes)
            if (hasRecipe == addedRecipe || hasRecipe.getInputStack().func_77969_a(addedRecipe.getInputStack()))
                return false;
        return true;
    }
}
