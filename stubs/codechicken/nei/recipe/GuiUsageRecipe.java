package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for NEI's usage lookup: the registered handlers, and the screen of the recipes that use
 * an ingredient.
 */
public class GuiUsageRecipe extends GuiRecipe<TemplateRecipeHandler> {
    public static final List<TemplateRecipeHandler> usagehandlers = new ArrayList<>();

    private GuiUsageRecipe(List<TemplateRecipeHandler> handlers) {
        super(handlers);
    }

    public static boolean openRecipeGui(String inputId, Object... ingredients) {
        List<TemplateRecipeHandler> found = new ArrayList<>();
        for (TemplateRecipeHandler handler : usagehandlers) {
            TemplateRecipeHandler copy = handler.getUsageHandler(inputId, ingredients);
            if (copy.numRecipes() > 0) found.add(copy);
        }
        if (found.isEmpty()) return false;
        Minecraft.func_71410_x().func_147108_a(new GuiUsageRecipe(found));
        return true;
    }
}
