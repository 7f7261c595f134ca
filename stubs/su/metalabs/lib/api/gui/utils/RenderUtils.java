package su.metalabs.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for metalib's render helpers: coloured rectangles and frames as quads.
 */
public class RenderUtils {
    public static void enable2DRender() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static void drawColoredRectWidthHeight(double x, double y, double width, double height, Color color, float opacity) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, opacity);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78377_a(x, y + height, 0);
        tessellator.func_78377_a(x + width, y + height, 0);
        tessellator.func_78377_a(x + width, y, 0);
        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * A frame of the given thickness inside the rectangle.
     */
    public static void drawEmptyRectangle(double x, double y, double width, double height, Color color, float thickness, float opacity) {
        drawColoredRectWidthHeight(x, y, width, thickness, color, opacity);
        drawColoredRectWidthHeight(x, y + height - thickness, width, thickness, color, opacity);
        drawColoredRectWidthHeight(x, y, thickness, height, color, opacity);
        drawColoredRectWidthHeight(x + width - thickness, y, thickness, height, color, opacity);
    }
}
