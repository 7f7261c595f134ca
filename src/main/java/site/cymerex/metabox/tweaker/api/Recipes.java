/*
 * Generic recipe registry: recipes sit in a list, subclasses decide admission and supply a name,
 * and input lookups go through a cache keyed by the stack hash. Adding or removing clears the
 * cache, dropping both stale hits and cached misses. Output searches scan the list directly, and
 * getOutputFor also requires the offered stack to be at least as large as the recipe's input.
 */
package site.cymerex.metabox.tweaker.api;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.utils.StackUtils;
import site.cymerex.metabox.tweaker.RecipesManager;

public abstract class Recipes<Recipe extends IRecipe> {

    public final List<Recipe> recipes;
    /**
     * Maps a stack hash to the first matching recipe, or to null for a miss; stacks with equal
     * hash share one entry.
     */
    public final HashMap<Integer, Recipe> cachedRecipe = new HashMap<>();


    public Recipes(Class<?> zenClass) {
        this.recipes = new ObjectArrayList<>();
        // Null means this registry contributes no script class.
        if (zenClass != null)
            RecipesManager.zenClasses.add(zenClass);
    }

    /**
     * A recipe that canAdd refuses is dropped without notice. Adding or removing clears the cache.
     */
    public void addRecipe(Recipe addedRecipe) {
        if (canAdd(addedRecipe))
            recipes.add(addedRecipe);
        cachedRecipe.clear();
    }

    public void addRecipes(List<Recipe> addedRecipes) {
        for (Recipe addedRecipe: addedRecipes)
            addRecipe(addedRecipe);
    }

    public abstract boolean canAdd(Recipe addedRecipe);

    public void removeRecipe(Recipe removedRecipe) {
        recipes.remove(removedRecipe);
        cachedRecipe.clear();
    }

    public void removeRecipes(List<Recipe> removedRecipes) {
        for (Recipe removedRecipe: removedRecipes)
            removeRecipe(removedRecipe);
    }

    public List<Recipe> getInputFor(ItemStack output) {
        final List<Recipe> back = new ArrayList<>();
        for(Recipe recipe : recipes)
            if(recipe.getOutputStack().func_77969_a(output)) back.add(recipe);
        return back;
    }

    public boolean isAccept(ItemStack input) {
        if (input == null) return false;
        return getHashedRecipe(input) != null;
    }

    @Nullable
    public Recipe getOutputFor(ItemStack input) {
        if (input == null) return null;
        Recipe recipe = getHashedRecipe(input);
        if (recipe == null) return null;
        // Example: a recipe needing 4 items is returned for a stack of 5 but null for a stack of
        // 3.
        return input.field_77994_a >= recipe.getInputStack().field_77994_a ? recipe : null;
    }

    // Looks up by stack hash; misses are cached as null as well
    @Nullable
    private Recipe getHashedRecipe(ItemStack input) {
        final int hash = StackUtils.hashItemStack(input);
        Recipe recipe = null;
        // containsKey is needed because a miss is stored as null, which get alone cannot tell from
        // an absent key.
        if (cachedRecipe.containsKey(hash)) {
            return cachedRecipe.get(hash);
        } else {
            for (Recipe candidate : recipes) {
                // The first match in list order wins.
                if (StackUtils.isCraftingEquivalent(candidate.getInputStack(), input)) {
                    recipe = candidate;
                    break;
                }
            }
            cachedRecipe.put(hash, recipe);
        }
        return recipe;
    }

    public abstract String getName();

}
