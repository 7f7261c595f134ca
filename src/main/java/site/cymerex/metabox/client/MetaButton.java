/*
 * Renders a textured screen button whose look is one of four rectangles of a 256 by 256 texture:
 * normal, hover, disabled or pressed. Each frame, logic takes the mouse position, picks the
 * current rectangle and reports a click, and draw paints that rectangle at the fixed screen
 * position. After a click the pressed look holds for a set number of logic calls while input is
 * ignored.
 */
package site.cymerex.metabox.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class MetaButton
{
    public final int xPos;
    public final int yPos;
    public final ResourceLocation location;
    /**
     * Each array holds texture x, y, width and height; button's width and height also size the hit
     * area.
     */
    public final int[] button;
    public int[] hover, disable, pressed, current;
    public boolean isDisable = false;
    /**
     * A ticker of -1 means no press is held; otherwise it counts logic calls since the click.
     */
    private int amountFrameOnPressed = 20, tickerFrameOnPressed = -1;
    private final int textureWidth = 256, textureHeight = 256;

    public MetaButton(ResourceLocation location, int xPos, int yPos, int x, int y, int w, int h)
    {
        this.location = location;
        this.button = new int[]{x, y, w, h};
        this.xPos = xPos;
        this.yPos = yPos;

        current = button;
    }

    public MetaButton setHover(int x, int y, int w, int h)
    {
        this.hover = new int[]{x, y, w, h};
        return this;
    }

    public MetaButton setDisable(int x, int y, int w, int h)
    {
        this.disable = new int[]{x, y, w, h};
        return this;
    }

    public MetaButton setPressed(int x, int y, int w, int h)
    {
        this.pressed = new int[]{x, y, w, h};
        return this;
    }

    public MetaButton setAmountFrameOnPressed(int amount) {
        amountFrameOnPressed = amount;
        return this;
    }

    public MetaButton disable() {
        isDisable = true;
        return this;
    }

    public MetaButton enable() {
        isDisable = false;
        return this;
    }

    public void logic(int mouseX, int mouseY) {
        logic(mouseX, mouseY, false);
    }

    public boolean logic(int mouseX, int mouseY, boolean isPressed)
    {
        if (isDisable) {
            current = disable;
            tickerFrameOnPressed = -1;

            return false;
        } else if (tickerFrameOnPressed != -1) {
            // keep the pressed frame shown for a number of frames
            if (tickerFrameOnPressed != amountFrameOnPressed) {
                tickerFrameOnPressed++;
                return false;
            }
            tickerFrameOnPressed = -1;
        }

        // Edges are inclusive: with xPos 10 and width 20, mouseX 10 through 30 hits.
        if (mouseX >= xPos && mouseX <= xPos + button[2] && mouseY >= yPos && mouseY <= yPos + button[3]) {
            if (isPressed && pressed != null) {
                tickerFrameOnPressed = 0;
                current = pressed;
                return true;
            } else current = hover;
        } else current = button;

        return false;
    }

    public void draw()
    {
        draw(current);
    }

    public void draw(int[] values)
    {
        draw(xPos, yPos, values[0], values[1], values[2], values[3]);
    }

    public void draw(int xPos, int yPos, int[] values)
    {
        draw(xPos, yPos, values[0], values[1], values[2], values[3]);
    }

    public void draw(int xPos, int yPos, int x, int y, int w, int h)
    {
        double zLevel = 0;
        // Opaque white keeps an earlier colour from tinting the currently bound texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Dividing by 256 turns texels into texture coordinates, so x 64 and width 32 span u 0.25
        // to 0.375.
        tessellator.func_78374_a(xPos  ,    yPos + h , zLevel,  (x  )/(double) textureWidth, (  y + h)/(double) textureHeight);
        tessellator.func_78374_a(xPos + w , yPos + h , zLevel,  (x+w)/(double) textureWidth, (  y + h)/(double) textureHeight);
        tessellator.func_78374_a(xPos + w , yPos     , zLevel,  (x+w)/(double) textureWidth, (  y  )/(double) textureHeight);
        tessellator.func_78374_a(xPos  ,    yPos     , zLevel,  (x  )/(double) textureWidth, (  y  )/(double) textureHeight);
        tessellator.func_78381_a();
    }
}
