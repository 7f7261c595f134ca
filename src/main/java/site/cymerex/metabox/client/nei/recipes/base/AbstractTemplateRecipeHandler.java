/*
 * Shared base for the mod's NEI handlers: it holds a name, a background texture and the recipe
 * area size, and offers mouse hit tests relative to one recipe on the page. The recipe id is the
 * name with spaces removed and lower-cased, and it also serves as the handler id and the overlay
 * id. The texture is wrapped in a MetaImage only on first use and then reused.
 */
package site.cymerex.metabox.client.nei.recipes.base;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Point;
import java.util.Random;

import lombok.RequiredArgsConstructor;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.common.utils.Cords;

@RequiredArgsConstructor
public class AbstractTemplateRecipeHandler extends TemplateRecipeHandler {
    /**
     * One Random shared by all handlers gives each instance a starting ticks value from 0 to 249.
     */
    public static final Random rand = new Random();

    protected int ticks = rand.nextInt(250);
    protected final String name;
    protected final ResourceLocation image;
    protected final int recipeW;
    protected final int recipeH;

    private MetaImage cachedImage;

    public AbstractTemplateRecipeHandler(String name, ResourceLocation image, Cords.Obj obj) {
        this(name, image, obj.w, obj.h);
    }

    protected MetaImage getImage() {
        // The image is created lazily on the first draw and cached for later calls.
        if (cachedImage == null) cachedImage = new MetaImage(image);
        return cachedImage;
    }

    public Point getMouse(GuiRecipe<?> gui, int recipe) {
        Point mouse = GuiDraw.getMousePosition();
        Point offset = gui.getRecipePosition(recipe);
        // Subtracts the GUI's left and top fields and the recipe's offset, so the point is in the
        // same coordinates the recipe draws in.
        return new Point(mouse.x - gui.field_147003_i - offset.x, mouse.y - gui.field_147009_r - offset.y);
    }

    public boolean recipeIsHover(GuiRecipe<?> gui, int recipe) {
        return isHover(gui, recipe, 0, 0, recipeW, recipeH);
    }

    public boolean isHover(GuiRecipe<?> gui, int recipe, int x, int y, int w, int h) {
        Point mouse = getMouse(gui, recipe);
        // Both bounds are inclusive, so x 30 with w 17 matches mouse x from 30 to 47.
        return mouse.x >= x && mouse.y >= y && mouse.x <= x + w && mouse.y <= y + h;
    }

    public boolean isHover(GuiRecipe<?> gui, int recipe, Cords.Obj obj) {
        return isHover(gui, recipe, obj.x, obj.y, obj.w, obj.h);
    }

    @Override
    public void drawForeground(int recipe) {
        GL11.glColor4f(1, 1, 1, 1);
        // Lighting is turned off and the colour reset before drawExtras, so extras draw without
        // lighting or tint.
        GL11.glDisable(GL11.GL_LIGHTING);

        drawExtras(recipe);
    }

    @Override
    public void drawBackground(int recipe) {
        GL11.glColor4f(1, 1, 1, 1);
        getImage().bind().render(0, 0, 0, 0, recipeW, recipeH);
    }

    @Override
    public String getHandlerId() {
        return getRecipeId();
    }

    @Override
    public String getRecipeName() {
        return name;
    }

    public String getRecipeId() {
        // For example, a name of "My Recipe" gives the id "myrecipe".
        return getRecipeName().replaceAll(" ", "").toLowerCase();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.ticks++;
    }

    @Override
    public String getGuiTexture() {
        return "";
    }

    @Override
    public String getOverlayIdentifier() {
        return getRecipeId();
    }
}
