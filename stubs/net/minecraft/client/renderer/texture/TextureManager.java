package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for Minecraft's TextureManager. A texture is read from the resources when first bound
 * (a missing one is logged and replaced by an empty image, as the game shows its missing texture);
 * dynamic textures are kept under a location of their own. Nothing is uploaded: there is no GL.
 */
public class TextureManager {
    private static final Logger logger = LogManager.getLogger("Textures");
    private final Map<ResourceLocation, BufferedImage> textures = new HashMap<>();
    private final IResourceManager resourceManager;
    private int dynamicTextures;

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void func_110577_a(ResourceLocation location) {
        textures.computeIfAbsent(location, this::load);
    }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + ++dynamicTextures);
        textures.put(location, texture.image);
        return location;
    }

    private BufferedImage load(ResourceLocation location) {
        try (InputStream in = resourceManager.func_110536_a(location).func_110527_b()) {
            return ImageIO.read(in);
        } catch (IOException e) {
            logger.warn("Failed to load texture: {}", location);
            return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        }
    }
}
