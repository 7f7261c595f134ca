package su.metalabs.lib.utils;

import java.awt.Color;

/**
 * Stand-in for metalib's rarities, each with its colour.
 */
public enum EnumMetaRarity {
    COMMON(0xAAAAAA),
    RARE(0x5555FF),
    EPIC(0xAA00AA),
    MYTHIC(0xFF5555),
    LEGENDARY(0xFFAA00);

    private final Color color;

    EnumMetaRarity(int rgb) {
        this.color = new Color(rgb);
    }

    public Color getColor() {
        return color;
    }
}
