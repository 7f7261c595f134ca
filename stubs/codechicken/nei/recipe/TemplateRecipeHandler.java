package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for NEI's TemplateRecipeHandler. NEI asks a fresh copy of each registered handler for
 * the recipes of an id ("item" with a stack, or the handler's own id) and lists the copies that
 * found any.
 */
public abstract class TemplateRecipeHandler {
    public ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();
    public int cycleticks;

    public TemplateRecipeHandler() {
        loadTransferRects();
    }

    public void loadTransferRects() {
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public String getOverlayIdentifier() {
        return null;
    }

    public String getHandlerId() {
        return getClass().getName();
    }

    public int recipiesPerPage() {
        return 2;
    }

    public int numRecipes() {
        return arecipes.size();
    }

    public void onUpdate() {
        cycleticks++;
    }

    public void drawBackground(int recipe) {
    }

    public void drawForeground(int recipe) {
    }

    public void drawExtras(int recipe) {
    }

    public List<String> handleItemTooltip(GuiRecipe<?> gui, ItemStack stack, List<String> currenttip, int recipe) {
        return currenttip;
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }

    public TemplateRecipeHandler newInstance() {
        try {
            return getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A recipe handler needs a public no-argument constructor", e);
        }
    }

    public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }

    /**
     * One recipe of a handler: its result and the stacks around it.
     */
    public abstract static class CachedRecipe {
        protected final TemplateRecipeHandler handler;

        public CachedRecipe(TemplateRecipeHandler handler) {
            this.handler = handler;
        }

        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }

        /**
         * Each stack shows the permutation picked by the cycle, so alternatives take turns.
         */
        public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
            for (PositionedStack stack : ingredients)
                if (stack.items.length > 0) stack.setPermutationToRender(cycle % stack.items.length);
            return ingredients;
        }

        /**
         * Shows, wherever it is one of the choices, the stack that was looked up.
         */
        public void setIngredientPermutation(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack stack : ingredients)
                for (ItemStack option : stack.items)
                    if (option != null && option.func_77969_a(ingredient)) stack.item = option.func_77946_l();
        }
    }

    /**
     * An area of the recipe view that opens the recipes of an id when clicked.
     */
    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }
}
