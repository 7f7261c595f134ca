package org.lwjgl.opengl;

/**
 * Stand-in for LWJGL's GL12 constants.
 */
public final class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;
}
