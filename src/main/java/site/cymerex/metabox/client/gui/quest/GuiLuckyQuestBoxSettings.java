/*
 * Shows a settings screen with 18 chance text fields in a 3x6 grid for a lucky quest box
 * inventory, built on the shared item-screen base. The fields are created once in initSettings and
 * filled once from the inventory's chances on the first background draw. Drawing, clicks, cursor
 * ticks and key input are forwarded to the fields, and key input goes only to focused fields. A
 * LuckyQuestBoxChanceC2S packet is kept for the screen's lifetime and is sent on demand. Closing
 * sends a settings packet with the item's meta value.
 */
package site.cymerex.metabox.client.gui.quest;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import site.cymerex.metabox.client.gui.utils.widget.text.GuiTextFieldQuestBoxChance;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.inventory.container.ContainerQuestBoxSettings;
import site.cymerex.metabox.common.packets.LuckyQuestBoxChanceC2S;
import site.cymerex.metabox.common.packets.LuckyQuestBoxSettingsC2S;
import site.cymerex.metabox.common.utils.Cords;

@SideOnly(Side.CLIENT)
public class GuiLuckyQuestBoxSettings
    extends GuiItemBase<InventoryLuckyQuestBox, ContainerQuestBoxSettings> {

    private static final ResourceLocation BG = new ResourceLocation("metabox", "textures/gui/quest_box/gui_settings.png");
    private static final Cords.Obj BG_RECT = Cords.Obj.of(298, 224);

    /**
     * Field index is row * 6 + col, matching the index used to read the inventory's chances.
     */
    private final List<GuiTextFieldQuestBoxChance> chances = new ArrayList<>();

    /**
     * A single packet object for this screen, exposed through a getter and sent by
     * sendPacketToServer.
     */
    @Getter
    private final LuckyQuestBoxChanceC2S packet = new LuckyQuestBoxChanceC2S();
    /**
     * Prefilling runs only once, so text typed later is not overwritten every frame.
     */
    private boolean textFieldInit = false;

    public GuiLuckyQuestBoxSettings(ContainerQuestBoxSettings container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        // Key repeat lets held keys repeat in the fields; it is switched off again on close.
        Keyboard.enableRepeatEvents(true);
        this.setBackground(BG_RECT);
        // The guard keeps the grid at 18 fields if initSettings runs again.
        if (this.chances.isEmpty()) {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 6; col++) {
                    int index = row * 6 + col;
                    // Fields are spaced 48 px across and 38 px down, e.g. index 7 (row 1, col 1)
                    // sits at (59, 73).
                    GuiTextFieldQuestBoxChance textField = new GuiTextFieldQuestBoxChance(
                        this, index, 11 + col * 48, 35 + row * 38
                    );
                    textField.setMaxStringLength(10);
                    textField.setMaxGuiLength(5);
                    this.chances.add(textField);
                }
            }
        }
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);

        if (!this.textFieldInit) {
            for (int i = 0; i < this.chances.size(); i++) {
                GuiTextFieldQuestBoxChance field = this.chances.get(i);
                if (field == null) continue;
                Integer chance = this.inventory.getChances().get(i);
                // A null chance leaves that field empty.
                if (chance == null) continue;
                field.writeText(String.valueOf(chance));
            }
            this.textFieldInit = true;
        }
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);
        for (GuiTextFieldQuestBoxChance field : this.chances) {
            if (field == null) continue;
            field.drawTextBox();
            // Clicks are forwarded only on the single press frame, with GUI-relative coordinates.
            if (this.mouseClicked) {
                field.mouseClicked(mouseX, mouseY, Mouse.getEventButton());
            }
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        for (GuiTextFieldQuestBoxChance field : this.chances) {
            // Only focused fields advance their cursor counter.
            if (field == null || !field.isFocused()) continue;
            field.updateCursorCounter();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        for (GuiTextFieldQuestBoxChance field : this.chances) {
            if (field == null || !field.isFocused()) continue;
            // Keys reach focused fields first, and the superclass then still handles the same key.
            field.textAreaKeyTyped(typedChar, keyCode);
        }

        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        int meta = this.inventory.getItemStack().func_77960_j();
        // On close, the settings packet with the current meta is sent before key repeat is turned
        // off.
        new LuckyQuestBoxSettingsC2S(meta).sendToServer();

        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    public void sendPacketToServer() {
        this.packet.sendToServer();
    }
}
