/*
 * Only textured rectangles here; Minecraft's Gui also draws filled rectangles, gradients and text.
 */
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

/**
 * Stand-in for Minecraft's Gui: textured rectangles from a 256x256 sheet.
 */
public class Gui {
    protected float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        float f = 1F / 256;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, field_73735_i, u * f, (v + height) * f);
        tessellator.func_78374_a(x + width, y + height, field_73735_i, (u + width) * f, (v + height) * f);
        tessellator.func_78374_a(x + width, y, field_73735_i, (u + width) * f, v * f);
        tessellator.func_78374_a(x, y, field_73735_i, u * f, v * f);
        tessellator.func_78381_a();
    }
}
