package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's Tessellator. Vertices are collected and counted; with no renderer,
 * drawing them only empties the buffer.
 */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    private int vertexCount;

    public void func_78382_b() {
        vertexCount = 0;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertexCount++;
    }

    public void func_78377_a(double x, double y, double z) {
        vertexCount++;
    }

    public int func_78381_a() {
        int drawn = vertexCount;
        vertexCount = 0;
        return drawn;
    }
}
