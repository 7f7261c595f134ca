package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for Minecraft's ScaledResolution with the automatic GUI scale: the largest factor up to
 * 4 that leaves at least 320x240 scaled pixels.
 */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private int scaleFactor = 1;

    public ScaledResolution(Minecraft mc, int width, int height) {
        while (scaleFactor < 4 && width / (scaleFactor + 1) >= 320 && height / (scaleFactor + 1) >= 240) scaleFactor++;
        scaledWidth = (width + scaleFactor - 1) / scaleFactor;
        scaledHeight = (height + scaleFactor - 1) / scaleFactor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
