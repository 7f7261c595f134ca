/*
 * Registry for recipes with several ordered inputs, each compared ignoring NBT. Overloads for one
 * to four stacks consider only recipes with exactly that many inputs and compare position by
 * position; the varargs form does the same for any count. None of these lookups uses the hash
 * cache of the base class, and the first matching recipe in list order is returned.
 */
package site.cymerex.metabox.tweaker.api;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.utils.StackUtils;

public abstract class RecipesManyInput<Recipe extends IRecipeManyInput> extends Recipes<Recipe>{

    public RecipesManyInput(Class<?> zenClass) {
        super(zenClass);

    }

    /**
     * Arrays of different length never match; otherwise each pair at the same index must be equal
     * ignoring NBT. Example: {A, B} against {B, A} fails at index 0.
     */
    private static boolean match(ItemStack[] stacks1, ItemStack[] stacks2) {
        if(stacks1.length != stacks2.length) return false;

        for(int i = 0; i < stacks1.length; i++)
            if(!StackUtils.isItemStackEqualIgnoreNBT(stacks1[i], stacks2[i])) return false;

        return true;
    }

    @Override
    public Recipe getOutputFor(ItemStack input1) {
        for(Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            // Skipping other lengths keeps a one-stack query from matching the first input of a
            // larger recipe.
            if(recipeInputs.length != 1) continue;
            if(StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]))
                return recipe;
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2) {
        for(Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            // Order matters: inputs (A, B) do not match a recipe listed as (B, A).
            if(recipeInputs.length != 2) continue;
            if(StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1]))
                return recipe;
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2, ItemStack input3) {
        for(Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            if(recipeInputs.length != 3) continue;
            if(StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input3, recipeInputs[2]))
                return recipe;
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4) {
        for(Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            if(recipeInputs.length != 4) continue;
            if(StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input3, recipeInputs[2]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input4, recipeInputs[3]))
                return recipe;
        }
        return null;
    }

    /**
     * Java prefers the fixed-arity overloads for one to four separate arguments, so this one runs
     * for zero or five or more stacks, or when an array is passed.
     */
    public Recipe getOutputFor(ItemStack... input) {
        for(Recipe recipe : recipes) {
            if(match(input, recipe.getInputStacks())) {
                return recipe;
            }
        }
        return null;
    }

}
