package codechicken.lib.gui;

import java.awt.Point;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;

/**
 * Stand-in for CodeChickenLib's GuiDraw: the mouse in scaled screen coordinates.
 */
public class GuiDraw {
    public static Point getMousePosition() {
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution resolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int x = Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c;
        int y = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1;
        return new Point(x, y);
    }
}
