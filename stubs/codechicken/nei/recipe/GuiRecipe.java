package codechicken.nei.recipe;

import codechicken.lib.gui.GuiDraw;

import java.awt.Point;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for NEI's recipe screen: the handlers that found recipes, one shown at a time, its
 * recipes stacked down the page at the height that its handler info gives.
 */
public abstract class GuiRecipe<H extends TemplateRecipeHandler> extends net.minecraft.client.gui.inventory.GuiContainer {
    public final List<H> currenthandlers;
    /**
     * Nothing in this stub changes the handler index or the page, while NEI's screen switches both
     * with its buttons.
     */
    public int recipetype;
    public int page;

    protected GuiRecipe(List<H> handlers) {
        super(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        });
        this.currenthandlers = handlers;
    }

    public H getCurrentHandler() {
        return currenthandlers.get(recipetype);
    }

    private int recipeHeight() {
        HandlerInfo info = GuiRecipeTab.handlerAdderFromIMC.get(getCurrentHandler().getHandlerId());
        return info != null ? info.getHeight() : HandlerInfo.DEFAULT_HEIGHT;
    }

    public Point getRecipePosition(int recipe) {
        return new Point(5, 16 + recipe % getCurrentHandler().recipiesPerPage() * recipeHeight());
    }

    private int firstRecipe() {
        return page * getCurrentHandler().recipiesPerPage();
    }

    private int lastRecipe() {
        return Math.min(getCurrentHandler().numRecipes(), firstRecipe() + getCurrentHandler().recipiesPerPage());
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        for (int recipe = firstRecipe(); recipe < lastRecipe(); recipe++) {
            Point position = getRecipePosition(recipe);
            GL11.glPushMatrix();
            GL11.glTranslatef(field_147003_i + position.x, field_147009_r + position.y, 0F);
            getCurrentHandler().drawBackground(recipe);
            GL11.glPopMatrix();
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (int recipe = firstRecipe(); recipe < lastRecipe(); recipe++) {
            Point position = getRecipePosition(recipe);
            GL11.glPushMatrix();
            GL11.glTranslatef(position.x, position.y, 0F);
            getCurrentHandler().drawForeground(recipe);
            GL11.glPopMatrix();
        }
    }

    /**
     * The tooltip of a stack under the mouse, with what the handler of the recipe there adds.
     */
    public List<String> handleItemTooltip(ItemStack stack, List<String> currenttip) {
        Point mouse = GuiDraw.getMousePosition();
        for (int recipe = firstRecipe(); recipe < lastRecipe(); recipe++) {
            Point position = getRecipePosition(recipe);
            int top = field_147009_r + position.y;
            if (mouse.y >= top && mouse.y < top + recipeHeight())
                return getCurrentHandler().handleItemTooltip(this, stack, currenttip, recipe);
        }
        return currenttip;
    }

    @Override
    public void func_73876_c() {
        getCurrentHandler().onUpdate();
    }
}
