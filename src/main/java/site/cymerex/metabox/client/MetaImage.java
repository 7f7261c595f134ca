package site.cymerex.metabox.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A texture drawn as quads, whole or by a region of its pixels. The image is read on first use.
 */
@SideOnly(Side.CLIENT)
public class MetaImage {
    private static final FloatBuffer COLOR = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private ResourceLocation location;
    private BufferedImage image;

    public MetaImage(ResourceLocation location) {
        this.location = location;
    }

    public MetaImage bind() {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
        return this;
    }

    /**
     * Draws the whole image stretched to width x height, its alpha scaled by the given one; the
     * colour set before still tints it.
     */
    public MetaImage render(int x, int y, int width, int height, float alpha) {
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, COLOR);
        GL11.glColor4f(COLOR.get(0), COLOR.get(1), COLOR.get(2), COLOR.get(3) * alpha);
        quad(x, y, width, height, 0, 0, 1, 1);
        GL11.glColor4f(COLOR.get(0), COLOR.get(1), COLOR.get(2), COLOR.get(3));
        return this;
    }

    /**
     * Draws the width x height region at (u, v) of the image, one pixel for one pixel.
     */
    public MetaImage render(int x, int y, int u, int v, int width, int height) {
        float w = image().getWidth();
        float h = image().getHeight();
        quad(x, y, width, height, u / w, v / h, (u + width) / w, (v + height) / h);
        return this;
    }

    /**
     * Replaces the image by a blurred copy, widened by the radius on each side so that the blur
     * fades out instead of being cut: three box blurs across and down, close to a Gaussian. The
     * copy becomes a texture of its own.
     */
    public MetaImage blur(int radius) {
        BufferedImage source = image();
        BufferedImage blurred = new BufferedImage(source.getWidth() + 2 * radius, source.getHeight() + 2 * radius,
            BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = blurred.createGraphics();
        graphics.drawImage(source, radius, radius, null);
        graphics.dispose();
        float[] weights = new float[2 * radius + 1];
        Arrays.fill(weights, 1F / weights.length);
        ConvolveOp across = new ConvolveOp(new Kernel(weights.length, 1, weights), ConvolveOp.EDGE_NO_OP, null);
        ConvolveOp down = new ConvolveOp(new Kernel(1, weights.length, weights), ConvolveOp.EDGE_NO_OP, null);
        for (int pass = 0; pass < 3; pass++) blurred = down.filter(across.filter(blurred, null), null);
        image = blurred;
        location = Minecraft.func_71410_x().func_110434_K().func_110578_a("metabox_blur", new DynamicTexture(blurred));
        return this;
    }

    private void quad(int x, int y, int width, int height, float u0, float v0, float u1, float v1) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0, u0, v1);
        tessellator.func_78374_a(x + width, y + height, 0, u1, v1);
        tessellator.func_78374_a(x + width, y, 0, u1, v0);
        tessellator.func_78374_a(x, y, 0, u0, v0);
        tessellator.func_78381_a();
    }

    private BufferedImage image() {
        if (image == null) {
            try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b()) {
                image = ImageIO.read(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read texture " + location, e);
            }
        }
        return image;
    }
}
