/*
 * Shows each quest box recipe in NEI with the box stack at the top and its possible rewards in a
 * grid below it, giving each reward a rarity-coloured frame and a chance tooltip. Recipes are read
 * from the shared RecipesManager list, and loadCraftingRecipes builds one inner CachedRecipe for
 * each matching recipe. That object keeps the slot stacks, the reward weights keyed by slot corner
 * in focus, and a totalWeight that is summed lazily. drawBackground and handleItemTooltip both
 * read focus from the recipe at the given index in arecipes, so the frames and the hover areas sit
 * on the item slots.
 */
package site.cymerex.metabox.client.nei.recipes;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.client.gui.utils.GuiUtils;
import site.cymerex.metabox.client.nei.recipes.base.AbstractTemplateRecipeHandler;
import site.cymerex.metabox.common.items.ItemQuestBox;
import site.cymerex.metabox.common.rewards.Reward;
import site.cymerex.metabox.common.utils.Cords;
import site.cymerex.metabox.common.utils.StackUtils;
import site.cymerex.metabox.tweaker.RecipesManager;
import site.cymerex.metabox.tweaker.quest.QuestBoxRecipe;
import site.cymerex.metabox.tweaker.quest.QuestBoxRecipes;

import su.metalabs.lib.api.gui.utils.RenderUtils;
import su.metalabs.lib.utils.EnumMetaRarity;

public class QuestBoxRecipeHandler extends AbstractTemplateRecipeHandler {
    private static final ResourceLocation TEXTURE = new ResourceLocation("metabox", "textures/gui/nei/gui_quest_box_nei.png");
    /**
     * The background size in pixels, also passed to the base class as the recipe width and height.
     */
    private static final Cords.Obj BG = Cords.Obj.of(166, 112);

    private final QuestBoxRecipes recipes;

    public QuestBoxRecipeHandler() {
        super("metaquestbox", TEXTURE, BG);
        // Keeps the manager's recipes object, and each lookup iterates its recipes list at that
        // time.
        recipes = RecipesManager.getInstance().questBoxRecipes;
    }

    @Override
    public void loadTransferRects() {
        // Clicking the 9x5 area at (78, 40) lists every quest box recipe, because
        // loadCraftingRecipes accepts the recipe id as the outputId.
        transferRects.add(new RecipeTransferRect(
                GuiUtils.rectangleWithObj(new Cords.Obj(78, 40, 9, 5)),
                getRecipeId()
        ));
    }

    @Override
    public String getRecipeName() {
        return "metaquestbox";
    }

    @Override
    public void drawBackground(int recipe) {
        GL11.glPushMatrix();
        {
            {
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 1);
            }
            getImage().bind().render(0, 0, 0, 0, BG.w, BG.h);
            {
                GL11.glDisable(GL11.GL_BLEND);
            }
        }
        GL11.glPopMatrix();
        // Resetting the colour after the pop keeps the tint set here from carrying into later
        // drawing.
        GL11.glColor4f(1, 1, 1, 1);

        CachedRecipe cr = (CachedRecipe) this.arecipes.get(recipe);

        Map<Point, Integer> focus = cr.focus;
        if (focus != null && !focus.isEmpty()) {
            for (Map.Entry<Point, Integer> entry : focus.entrySet()) {
                // The frame is 17 pixels square from the slot corner. ItemQuestBox.getRarity takes
                // the result stack's func_77960_j value and the reward's weight, and its result
                // names the EnumMetaRarity whose colour is used.
                RenderUtils.drawEmptyRectangle(
                        entry.getKey().x, entry.getKey().y,
                        17, 17,
                        EnumMetaRarity.valueOf(ItemQuestBox.getRarity(cr.result.item.func_77960_j(), entry.getValue())).getColor(),
                        1, 1
                );
            }
        }
    }

    @Override
    public List<String> handleItemTooltip(GuiRecipe<?> gui, ItemStack stack, List<String> currenttip, int recipe) {
        CachedRecipe cr = (CachedRecipe) this.arecipes.get(recipe);

        Map<Point, Integer> focus = cr.focus;
        // An empty focus means there are no reward slots, so the tooltip is returned unchanged.
        if (focus == null || focus.isEmpty()) return currenttip;

        // Total weight is computed lazily once and cached; -1 means not computed yet
        int totalWeight = cr.totalWeight;
        if (cr.totalWeight == -1) {
            totalWeight = 0;
            for (Map.Entry<Point, Integer> entry : focus.entrySet()) {
                totalWeight += entry.getValue();
            }
            cr.totalWeight = totalWeight;
        }

        for (Map.Entry<Point, Integer> entry : focus.entrySet()) {
            if (isHover(gui, recipe, entry.getKey().x, entry.getKey().y, 17, 17)) {
                // The chance is the hovered slot's weight divided by the sum of all weights. For
                // example, weights 10, 30 and 60 give 30 / 100 * 100, which is shown as 30.00.
                double percent = (double) entry.getValue() / totalWeight * 100.0D;
                String formattedChance = String.format("%.2f", percent);
                currenttip.add("§aШанс: " + formattedChance + "%");
                // Stops at the first slot under the mouse, so at most one chance line is added.
                break;
            }
        }

        return currenttip;
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient) {

    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Either id lists every recipe without generating permutations. An "item" lookup is passed
        // to the ItemStack overload using the first result.
        if (outputId.equals(getOverlayIdentifier()) || outputId.equals(getRecipeName())) {
            for (QuestBoxRecipe recipe : recipes.recipes) {
                this.arecipes.add(getCachedRecipe(recipe));
            }
        } else if (outputId.equals("item")) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    @Override
    public void loadCraftingRecipes(ItemStack result) {
        for (QuestBoxRecipe recipe : recipes.recipes) {
            // Only recipes whose input box is crafting-equivalent to the stack are kept.
            // Permutations are generated before setIngredientPermutation runs on the ingredients
            // with the looked-up stack.
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), result)) {
                CachedRecipe cachedRecipe = getCachedRecipe(recipe);
                cachedRecipe.computeVisuals();
                cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
                this.arecipes.add(cachedRecipe);
            }
        }
    }

    @Override
    public int recipiesPerPage() {
        // Three quest box recipes fit on one NEI page.
        return 3;
    }

    public CachedRecipe getCachedRecipe(QuestBoxRecipe recipe) {
        return new CachedRecipe(recipe);
    }

    @Getter
    public class CachedRecipe extends TemplateRecipeHandler.CachedRecipe {

        protected PositionedStack result;
        protected List<PositionedStack> ingredients = new ArrayList<>();

        public Map<Point, Integer> focus = new HashMap<>();
        /**
         * -1 marks the sum as not yet computed; handleItemTooltip fills it in on first use.
         */
        public int totalWeight = -1;

        public CachedRecipe(QuestBoxRecipe recipe) {
            super(QuestBoxRecipeHandler.this);
            {
                setIngredients(recipe.getBoxItems());
                setOutput(recipe.getInputStack());
            }
        }

        public void setIngredients(List<Reward> boxItems) {
            // Rewards are sorted by ascending chance, so the lowest weights come first in the
            // grid.
            List<Reward> sortedItems = boxItems.stream()
                    .sorted(Comparator.comparingInt(Reward::getChance))
                    .collect(Collectors.toList());

            // Lay the rewards out in a grid six slots wide
            int row = 0;
            int col = 0;
            for (Reward item : sortedItems) {
                ingredients.add(new PositionedStack(Reward.getRewardStack(item), 30 + 18 * col, 51 + 18 * row));
                // The key is the same corner as the stack's position, so the frame in
                // drawBackground and the hover box in handleItemTooltip sit on this slot.
                focus.put(new Point(30 + 18 * col, 51 + 18 * row), item.getChance());
                col++;
                // After six columns the row wraps. For example, the seventh reward goes to col 0
                // and row 1, which is position (30, 69).
                if (col > 5) {
                    col = 0;
                    row++;
                }
            }
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // Dividing cycleticks by 20 moves to the next ingredient permutation once every 20
            // ticks.
            return getCycledIngredients(QuestBoxRecipeHandler.this.cycleticks / 20, ingredients);
        }

        protected void setOutput(ItemStack output) {
            // The quest box itself is drawn at (75, 16), above the reward grid.
            this.result = new PositionedStack(output, 75, 16);
        }

        public void computeVisuals() {
            for (PositionedStack stack : ingredients) {
                stack.generatePermutations();
            }
        }
    }
}
