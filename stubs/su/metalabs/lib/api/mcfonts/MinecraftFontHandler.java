package su.metalabs.lib.api.mcfonts;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;

/**
 * Stand-in for metalib's font registry: one renderer per font name. With no glyphs here, every
 * font has the stand-in renderer's measures.
 */
public class MinecraftFontHandler {
    private static final MinecraftFontHandler INSTANCE = new MinecraftFontHandler();
    private final Map<String, FontRenderer> fonts = new HashMap<>();

    public static MinecraftFontHandler getInstance() {
        return INSTANCE;
    }

    public FontRenderer getFontRenderer(String name) {
        return fonts.computeIfAbsent(name, key -> new FontRenderer());
    }
}
