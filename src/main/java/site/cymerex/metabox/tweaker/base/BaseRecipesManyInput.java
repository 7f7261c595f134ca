/*
 * Named many-input registry whose script class is optional.
 */
package site.cymerex.metabox.tweaker.base;

import lombok.Getter;

import site.cymerex.metabox.tweaker.api.IRecipeManyInput;
import site.cymerex.metabox.tweaker.api.RecipesManyInput;

public class BaseRecipesManyInput extends RecipesManyInput<IRecipeManyInput> {

    @Getter
    private final String name;

    public BaseRecipesManyInput(Class<?> zenClass, String name) {
        super(zenClass);
        this.name = name;
    }

    public BaseRecipesManyInput(String name) {
        this(null, name);
    }

    @Override
    public boolean canAdd(IRecipeManyInput addedRecipe) {
        return true;
    }
}
