package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft's PositionedSoundRecord.
 */
public class PositionedSoundRecord {
    public final ResourceLocation location;
    public final float pitch;

    private PositionedSoundRecord(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    /**
     * Keeps only location and pitch; Minecraft's factory also sets a volume of 0.25 and no
     * attenuation.
     */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, pitch);
    }
}
