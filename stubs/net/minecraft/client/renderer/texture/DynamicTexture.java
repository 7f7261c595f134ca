package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/**
 * Stand-in for Minecraft's DynamicTexture: a texture made from an image in memory.
 */
public class DynamicTexture {
    final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }
}
