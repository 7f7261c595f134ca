package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft's resource manager; a missing resource throws FileNotFoundException.
 */
public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
