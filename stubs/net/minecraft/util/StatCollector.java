package net.minecraft.util;

/**
 * Stand-in for Minecraft's StatCollector. No language files are loaded here, so a key translates
 * to itself, as an untranslated key does in the game.
 */
public class StatCollector {
    public static String func_74838_a(String key) {
        return key;
    }
}
