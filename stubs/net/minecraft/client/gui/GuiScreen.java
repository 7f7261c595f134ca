package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for Minecraft's GuiScreen: the screen's size, its input handling (escape closes it),
 * and the clipboard, which is the stand-in's own.
 */
public class GuiScreen extends Gui {
    public static RenderItem field_146296_j = new RenderItem();
    /**
     * The clipboard is this static string, shared by all screens, whereas Minecraft reads and
     * writes the system clipboard.
     */
    private static String clipboard = "";
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;

    public static String func_146277_j() {
        return clipboard;
    }

    public static void func_146275_d(String text) {
        clipboard = text;
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }

    protected void func_146286_b(int mouseX, int mouseY, int button) {
    }

    /**
     * Hands the queued events to this screen while it stays open.
     */
    public void func_146269_k() {
        while (field_146297_k.field_71462_r == this && Mouse.next()) func_146274_d();
        while (field_146297_k.field_71462_r == this && Keyboard.next()) func_146282_l();
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
        else if (button != -1) func_146286_b(x, y, button);
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146276_q_() {
    }

    /**
     * Draws each line at the same point with no box, unlike Forge, which stacks the lines in a
     * bordered box kept on screen.
     */
    protected void drawHoveringText(List textLines, int x, int y, FontRenderer font) {
        for (Object line : textLines) font.func_78261_a((String) line, x + 12, y - 12, -1);
    }
}
