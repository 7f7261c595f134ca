package net.minecraft.client.settings;

/**
 * Stand-in for Minecraft's KeyBinding.
 */
public class KeyBinding {
    private final String keyDescription;
    private final int keyCode;

    /**
     * Takes no category and is not registered anywhere, unlike Minecraft's constructor.
     */
    public KeyBinding(String description, int keyCode) {
        this.keyDescription = description;
        this.keyCode = keyCode;
    }

    public String func_151464_g() {
        return keyDescription;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
