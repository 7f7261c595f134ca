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
 * A text field of up to maxLines lines. A click inside focuses it and a click outside unfocuses
 * it. While focused, a printable character is written through writeText at the cursor, backspace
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
    private final int maxLines;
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
        this.maxLines = maxLines;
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
        if (keyCode == Keyboard.KEY_RETURN && getText().length < maxLines) {
            writeText("\n");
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
     * One string per line.
     */
    public String[] getText() {
        return text.toString().split("\n", -1);
    }

    /**
     * A click inside also puts the cursor before the character clicked.
     */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = mouseX >= xPos && mouseX < xPos + width && mouseY >= yPos && mouseY < yPos + height;
        if (!focused) return;
        String[] lines = getText();
        int row = Math.min(lines.length - 1, Math.max(0, (mouseY - yPos - 1) / font.field_78288_b));
        int lineStart = 0;
        for (int i = 0; i < row; i++) lineStart += lines[i].length() + 1;
        int from = firstShown(lines[row], cursor - lineStart);
        int column = from;
        while (column < lines[row].length() && font.func_78256_a(lines[row].substring(from, column + 1)) <= mouseX - xPos - 2) column++;
        cursor = lineStart + column;
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    public void drawTextBox() {
        if (enableBackground) RenderUtils.drawColoredRectWidthHeight(xPos, yPos, width, height, Color.BLACK, 0.5F);
        int lineStart = 0;
        int y = yPos + 1;
        for (String line : getText()) {
            int column = cursor - lineStart;
            int from = firstShown(line, column);
            font.func_78276_b(line.substring(from, Math.min(line.length(), from + maxGuiLength)), xPos + 2, y, 0xFFFFFF);
            if (column >= 0 && column <= line.length() && focused && cursorCounter / 6 % 2 == 0)
                font.func_78276_b("_", xPos + 2 + font.func_78256_a(line.substring(from, column)), y, 0xFFFFFF);
            y += font.field_78288_b;
            lineStart += line.length() + 1;
        }
    }

    /**
     * The first character shown of a line: the line scrolls so that a cursor in it stays shown.
     */
    private int firstShown(String line, int cursorColumn) {
        return cursorColumn >= 0 && cursorColumn <= line.length() ? Math.max(0, cursorColumn - maxGuiLength) : 0;
    }
}
