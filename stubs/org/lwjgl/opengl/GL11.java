package org.lwjgl.opengl;

import java.nio.FloatBuffer;

/**
 * Stand-in for LWJGL's GL11. There is no GL context here (no renderer): the calls draw nothing,
 * and only the current colour is kept, for those who read it back.
 */
public final class GL11 {
    public static final int GL_CURRENT_COLOR = 2816;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_BLEND = 3042;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_TEXTURE_2D = 3553;
    private static final float[] color = {1F, 1F, 1F, 1F};

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int source, int destination) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    /**
     * Only GL_CURRENT_COLOR is answered here; other names leave the buffer unchanged, and its size
     * goes unchecked, whereas LWJGL requires 16 free floats.
     */
    public static void glGetFloat(int name, FloatBuffer params) {
        if (name == GL_CURRENT_COLOR)
            for (int i = 0; i < 4; i++) params.put(params.position() + i, color[i]);
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
