/*
 * A four-character input for one chance setting of a GuiLuckyQuestBoxSettings screen. Each text
 * write and each Delete or Backspace parses the field, stores the number under this id in the
 * parent's packet, then sends the packet, using 1000 when the text is not a number.
 */
package site.cymerex.metabox.client.gui.utils.widget.text;

import lombok.Getter;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBoxSettings;

import su.metalabs.lib.api.mcfonts.MinecraftFontHandler;

public class GuiTextFieldQuestBoxChance extends GuiTextArea {
    /**
     * Loaded once when the class initialises and shared by every instance.
     */
    public static final FontRenderer MINECRAFT_SEVEN = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_seven");

    private final GuiLuckyQuestBoxSettings parent;
    @Getter
    private final int id;

    public GuiTextFieldQuestBoxChance(GuiLuckyQuestBoxSettings parent, int id, int xPos, int yPos) {
        // The box is 36 by 9 pixels and never reaches the screen with focus.
        super(MINECRAFT_SEVEN, xPos, yPos, 36, 9, 1, true);
        this.parent = parent;
        this.id = id;
        this.setFocused(false);
        this.setMaxGuiLength(4);
        this.setMaxStringLength(4);
    }

    @Override
    public boolean textAreaKeyTyped(char charValue, int keyCode) {
        boolean result = super.textAreaKeyTyped(charValue, keyCode);
        // Only these two key codes resend here. An unparsable field, such as an empty one, sends
        // 1000 for this id.
        if (keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_BACK) {
            try {
                parent.getPacket().setSettings(id, Integer.parseInt(getText()[0]));
            } catch (Throwable ignored) {
                parent.getPacket().setSettings(id, 1000);
            }
            parent.sendPacketToServer();
        }
        return result;
    }

    @Override
    public void writeText(String value) {
        super.writeText(value);
        // 1000 stays when parsing fails, for example on empty text, which matches the key path.
        int chance = 1000;
        try {
            chance = Integer.parseInt(getText()[0]);
        } catch (Throwable ignored) {

        }
        parent.getPacket().setSettings(id, chance);
        parent.sendPacketToServer();
    }
}
