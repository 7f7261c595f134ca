package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for NEI's recipe and usage lookups: the registered handlers, and the screen of the
 * recipes of an id or of those that use an ingredient.
 */
public class GuiCraftingRecipe extends GuiRecipe<TemplateRecipeHandler> {
    public static final List<TemplateRecipeHandler> craftinghandlers = new ArrayList<>();
    public static final List<TemplateRecipeHandler> usagehandlers = new ArrayList<>();

    private GuiCraftingRecipe(List<TemplateRecipeHandler> handlers) {
        super(handlers);
    }

    /**
     * Opens the recipes of outputId; false, and nothing opens, when no handler has any.
     */
    public static boolean openRecipeGui(String outputId, Object... results) {
        return open(craftinghandlers, handler -> handler.getRecipeHandler(outputId, results));
    }

    public static boolean openUsageGui(String inputId, Object... ingredients) {
        return open(usagehandlers, handler -> handler.getUsageHandler(inputId, ingredients));
    }

    private static boolean open(List<TemplateRecipeHandler> handlers, Function<TemplateRecipeHandler, TemplateRecipeHandler> lookup) {
        List<TemplateRecipeHandler> found = new ArrayList<>();
        for (TemplateRecipeHandler handler : handlers) {
            TemplateRecipeHandler copy = lookup.apply(handler);
            if (copy.numRecipes() > 0) found.add(copy);
        }
        if (found.isEmpty()) return false;
        Minecraft.func_71410_x().func_147108_a(new GuiCraftingRecipe(found));
        return true;
    }
}
