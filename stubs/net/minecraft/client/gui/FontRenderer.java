package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's FontRenderer with no glyphs to draw: every character is 6 pixels
 * wide, formatting codes (a section sign and one character) take none, and drawing a string
 * gives the x where it ends.
 */
public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }
}
