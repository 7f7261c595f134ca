package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

/**
 * Stand-in for Minecraft's GameSettings: the key bindings.
 */
public class GameSettings {
    public KeyBinding[] field_74324_K = {
        new KeyBinding("key.inventory", Keyboard.KEY_E),
        new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT)
    };
}
