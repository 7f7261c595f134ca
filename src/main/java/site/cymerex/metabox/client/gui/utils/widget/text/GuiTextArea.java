package site.cymerex.metabox.client.gui.utils.widget.text;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

import su.metalabs.lib.api.gui.utils.RenderUtils;

/**
 * A one-line text field; the one caller's maxLines is 1, so no more lines are kept. A click
 * inside focuses it and a click outside unfocuses it. While focused, a printable character is written through writeText at the cursor, backspace
 * removes the character before the cursor and delete the one after it. The text holds
 * at most maxStringLength characters, of which maxGuiLength show, scrolled to the cursor; the
 * cursor blinks with updateCursorCounter.
 */
@SideOnly(Side.CLIENT)
public class GuiTextArea {
    private final FontRenderer font;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private final boolean enableBackground;
    private final StringBuilder text = new StringBuilder();
    @Getter
    @Setter
    private boolean focused;
    @Setter
    private int maxStringLength = 32;
    @Setter
    private int maxGuiLength = 32;
    private int cursor;
    private int cursorCounter;

    public GuiTextArea(FontRenderer font, int xPos, int yPos, int width, int height, int maxLines, boolean enableBackground) {
        this.font = font;
        this.xPos = xPos;
        this.yPos = yPos;
        this.width = width;
        this.height = height;
        this.enableBackground = enableBackground;
    }

    public boolean textAreaKeyTyped(char charValue, int keyCode) {
        if (!focused) return false;
        if (keyCode == Keyboard.KEY_BACK) {
            if (cursor > 0) text.deleteCharAt(--cursor);
            return true;
        }
        if (keyCode == Keyboard.KEY_DELETE) {
            if (cursor < text.length()) text.deleteCharAt(cursor);
            return true;
        }
        if (charValue >= ' ' && charValue != 127 && charValue != '\u00a7') {
            writeText(String.valueOf(charValue));
            return true;
        }
        return false;
    }

    /**
     * Inserts at the cursor as much of the value as the maximum length leaves room for.
     */
    public void writeText(String value) {
        String written = value.substring(0, Math.max(0, Math.min(value.length(), maxStringLength - text.length())));
        text.insert(cursor, written);
        cursor += written.length();
    }

    /**
     * The text as its one line.
     */
    public String[] getText() {
        return new String[] {text.toString()};
    }

    /**
     * A click inside also puts the cursor before the character clicked.
     */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = mouseX >= xPos && mouseX < xPos + width && mouseY >= yPos && mouseY < yPos + height;
        if (!focused) return;
        String line = text.toString();
        int from = firstShown();
        int column = from;
        while (column < line.length() && font.func_78256_a(line.substring(from, column + 1)) <= mouseX - xPos - 2) column++;
        cursor = column;
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    public void drawTextBox() {
        if (enableBackground) RenderUtils.drawColoredRectWidthHeight(xPos, yPos, width, height, Color.BLACK, 0.5F);
        String line = text.toString();
        int from = firstShown();
        font.func_78276_b(line.substring(from, Math.min(line.length(), from + maxGuiLength)), xPos + 2, yPos + 1, 0xFFFFFF);
        if (focused && cursorCounter / 6 % 2 == 0)
            font.func_78276_b("_", xPos + 2 + font.func_78256_a(line.substring(from, cursor)), yPos + 1, 0xFFFFFF);
    }

    /**
     * The first character shown: the text scrolls so that the cursor stays shown.
     */
    private int firstShown() {
        return Math.max(0, cursor - maxGuiLength);
    }
}
