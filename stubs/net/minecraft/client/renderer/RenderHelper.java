package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's RenderHelper. Lighting is renderer state, and no renderer runs here.
 */
public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }

    public static void func_74520_c() {
    }
}
