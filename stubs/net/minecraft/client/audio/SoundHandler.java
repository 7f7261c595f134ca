package net.minecraft.client.audio;

/**
 * Stand-in for Minecraft's sound handler. There is no sound device here, so nothing plays.
 */
public class SoundHandler {
    public void func_147682_a(PositionedSoundRecord sound) {
    }
}
