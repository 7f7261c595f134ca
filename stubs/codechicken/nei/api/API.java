package codechicken.nei.api;

import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

/**
 * Stand-in for NEI's registration API.
 */
public class API {
    /**
     * Adds a handler even if it is already registered; NEI skips one that is.
     */
    public static void registerRecipeHandler(TemplateRecipeHandler handler) {
        GuiCraftingRecipe.craftinghandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler) {
        GuiCraftingRecipe.usagehandlers.add(handler);
    }
}
