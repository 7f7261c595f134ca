package net.minecraft.client.resources;

import java.io.InputStream;

/**
 * Stand-in for Minecraft's resource: its content.
 */
public interface IResource {
    InputStream func_110527_b();
}
