package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for NEI's recipe lookup: the registered handlers, and the screen of the recipes of an
 * id.
 */
public class GuiCraftingRecipe extends GuiRecipe<TemplateRecipeHandler> {
    public static final List<TemplateRecipeHandler> craftinghandlers = new ArrayList<>();

    private GuiCraftingRecipe(List<TemplateRecipeHandler> handlers) {
        super(handlers);
    }

    /**
     * Opens the recipes of outputId; false, and nothing opens, when no handler has any.
     */
    public static boolean openRecipeGui(String outputId, Object... results) {
        List<TemplateRecipeHandler> found = new ArrayList<>();
        for (TemplateRecipeHandler handler : craftinghandlers) {
            TemplateRecipeHandler copy = handler.getRecipeHandler(outputId, results);
            if (copy.numRecipes() > 0) found.add(copy);
        }
        if (found.isEmpty()) return false;
        Minecraft.func_71410_x().func_147108_a(new GuiCraftingRecipe(found));
        return true;
    }
}
