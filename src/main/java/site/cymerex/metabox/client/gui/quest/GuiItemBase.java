/*
 * Provides a shared base for container screens tied to an item inventory, drawing a textured
 * background, slot frames, optional info lines and queued tooltips. Subclasses describe the layout
 * with Cords values in initSettings, and the init hook then sizes and centres the screen from the
 * background rectangle. On each frame, func_73863_a stores GUI-relative mouse coordinates and a
 * one-frame click flag, then lets the superclass draw the background and foreground layers. While
 * those layers draw, hovered areas queue tooltips, and renderCurrentTooltips draws them last and
 * empties the queue. The background rectangle must be set in initSettings, because the init hook
 * reads it right away.
 */
package site.cymerex.metabox.client.gui.quest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import lombok.Getter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.client.gui.utils.GuiUtils;
import site.cymerex.metabox.client.gui.utils.TooltipData;
import site.cymerex.metabox.common.inventory.InventoryForItem;
import site.cymerex.metabox.common.inventory.container.ContainerForItem;
import site.cymerex.metabox.common.utils.Cords;

public abstract class GuiItemBase<I extends InventoryForItem, Container extends ContainerForItem>
    extends GuiContainer {

    public static final MetaImage HELPERS = new MetaImage(
        new ResourceLocation("metabox", "textures/gui/helpers.png")
    );

    /**
     * Tooltip queue for the current frame; it is filled during drawing and cleared in
     * renderCurrentTooltips, so entries never carry over to the next frame.
     */
    public final Collection<TooltipData> listToRenderTooltip = new ArrayList<>();

    @Getter
    protected final I inventory;
    @Getter
    protected final Container container;
    protected final MetaImage bg;
    @Getter
    protected Cords.Cord infoCord, cordHelpers;
    @Getter
    protected Cords.Obj background, slot;
    /**
     * Mouse coordinates here are relative to the GUI origin, not the screen; mouseClicked is true
     * only on the frame the left button goes down.
     */
    public int mouseX, mouseY;
    public boolean mouseClicked;
    /**
     * Left-button state from the previous frame, used to detect the press edge.
     */
    private boolean mouseDown;

    public GuiItemBase(Container container, ResourceLocation bg) {
        super(container);

        this.container = container;
        this.inventory = (I) container.getInventoryForItem();
        this.bg = new MetaImage(bg);
    }

    @Override
    public void func_73866_w_() {
        initSettings();
        // The stored width is the background width plus 64, but centring below uses only the
        // background width.
        field_146999_f = this.background.w + 64;
        field_147000_g = this.background.h;

        // Points the client player's field_71070_bA at this screen's container, so both use the
        // same container object.
        this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;

        // Centres the background, e.g. a screen 400 wide with a 298-wide background gives a left
        // origin of (400 - 298) / 2 = 51.
        field_147003_i = (this.field_146294_l - this.background.w) / 2;
        field_147009_r = (this.field_146295_m - this.background.h) / 2;
    }

    @Override
    public void func_146982_a(ItemStack stack, int x, int y, String sign) {
        RenderHelper.func_74520_c();
        // Pushing and popping the matrix around the superclass call keeps its transforms from
        // leaking into later drawing.
        GL11.glPushMatrix();
        super.func_146982_a(stack, x, y, sign);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
    }

    public void drawItemStack(ItemStack stack, Cords.Cord pos, String sign) {
        func_146982_a(stack, pos.x, pos.y, sign);
    }

    public void drawItemStackIntoGUI(ItemStack itemStack, Cords.Cord pos) {
        drawItemStackIntoGUI(itemStack, pos.x, pos.y);
    }

    public void drawItemStackIntoGUI(ItemStack itemstack, int posX, int posY) {
        if (itemstack != null) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_LIGHTING);
            // Scaling z by 0 flattens the item model into the screen plane before it is drawn.
            GL11.glScaled(1, 1, 0);

            func_146982_a(itemstack, posX, posY, "");
            // Draws a 30% white quad over the 16x16 item, which lightens the icon.
            renderQuad2D(posX, posY);

            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }
    }

    private void renderQuad2D(double x, double y) {
        // Включаем смешивание для работы с прозрачностью
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Устанавливаем цвет с прозрачностью (например, 0.3 - полупрозрачный)
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.3F);

        // Texturing is turned off so the quad shows the flat colour only, then turned back on at
        // the end for later textured drawing.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78377_a(x, y + 16.0D, 0.0D);
        tessellator.func_78377_a(x + 16.0D, y + 16.0D, 0.0D);
        tessellator.func_78377_a(x + 16.0D, y, 0.0D);
        tessellator.func_78377_a(x, y, 0.0D);
        tessellator.func_78381_a();

        // Отключаем смешивание после отрисовки
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        mouseX = mx - field_147003_i;
        mouseY = my - field_147009_r;
        mouseClicked = false;
        // Edge detection: if the button is held for three frames, mouseClicked is true on the
        // first frame only, and mouseDown stays true until release.
        if (Mouse.isButtonDown(0)) {
            if (!this.mouseDown) {
                this.mouseClicked = true;
                this.mouseDown = true;
            }
        } else if (this.mouseDown) {
            this.mouseDown = false;
        }

        super.func_73863_a(mx, my, ticks);
        // Tooltips are drawn after the superclass pass, so they appear over everything queued
        // during that pass.
        renderCurrentTooltips(this);
    }

    protected abstract void initSettings();

    protected List<String> getInfo() {
        // By default there are no info lines, so the info block draws nothing.
        return new ArrayList<>();
    }

    protected void drawAdditionalForegroundElements(int mx, int my) {
    }

    @Override
    protected void func_146979_b(int mx, int my) {
        if (this.infoCord != null) {
            GL11.glPushMatrix();
            GL11.glColor4f(1f, 1f, 1f, 1f);
            // Info lines start 2 px right and 3 px below infoCord, and each later line is 10 px
            // lower.
            int x = this.infoCord.x + 2;
            int y = this.infoCord.y + 3;
            for (String line : this.getInfo()) {
                this.field_146289_q.func_78276_b(line, x, y, 0xFFFFFF);
                y += 10;
            }
            GL11.glPopMatrix();
        }
        GL11.glPushMatrix();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        drawAdditionalForegroundElements(mx, my);
        GL11.glPopMatrix();
        RenderHelper.func_74520_c();
    }

    /**
     * The hit test uses GUI-relative coordinates, and the origin is added back to place the
     * tooltip on screen. The supplier runs only when the area is hovered, and the result reports
     * whether it was.
     */
    protected boolean drawAreaFrameTooltip(int x, int y, int w, int h, Supplier<List<String>> fun) {
        if (GuiUtils.isOver(this.mouseX, this.mouseY, x, y, w, h)) {
            this.listToRenderTooltip.add(TooltipData.of(field_147003_i + this.mouseX, field_147009_r + this.mouseY, fun.get()));
            return true;
        }
        return false;
    }

    protected boolean drawAreaFrameTooltip(Cords.Obj obj, Supplier<List<String>> fun) {
        return drawAreaFrameTooltip(obj.x, obj.y, obj.w, obj.h, fun);
    }

    protected MetaImage getImageForEnergyBar() {
        // Both bar images default to the screen background; subclasses may return another image.
        return this.bg;
    }

    protected MetaImage getImageForProgressBar() {
        return this.bg;
    }

    protected void drawAdditionalBackgroundElements(int mx, int my) {
        // Draws the slot sprite from bg at each slot the container lists, shifted up and left by 1
        // px, and only when a slot rectangle was set.
        if (slot != null) {
            for (Slot renderSlot : container.getNeedRenderSlots()) {
                bg.bind().render(
                    field_147003_i + renderSlot.field_75223_e - 1, field_147009_r + renderSlot.field_75221_f - 1,
                    slot.x, slot.y, slot.w, slot.h
                );
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mx, int my) {
        GL11.glColor4f(1f, 1f, 1f, 1f);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Copies the top-left background.w by background.h region of the texture to the GUI
        // origin, with alpha blending on.
        bg.bind().render(field_147003_i, field_147009_r, 0, 0, background.w, background.h);
        GL11.glDisable(GL11.GL_BLEND);

        drawAdditionalBackgroundElements(mx, my);

        GL11.glDisable(GL11.GL_BLEND);
    }

    public void renderCurrentTooltips(GuiScreen gui) {
        for (TooltipData data : this.listToRenderTooltip) {
            GL11.glColor4f(1f, 1f, 1f, 1f);
            GuiUtils.drawHoveringText(gui, data.lines, data.x, data.y, gui.field_146289_q);
        }
        // Clearing after drawing stops the queue from growing by one batch per frame.
        this.listToRenderTooltip.clear();
    }

    protected void playButtonPressSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(
            new ResourceLocation("gui.button.press"), 1.0F
        ));
    }

    /**
     * Each setter returns this, so layout calls can be chained inside initSettings.
     */
    public GuiItemBase<I, Container> setInfoCord(Cords.Cord infoCord) {
        this.infoCord = infoCord;
        return this;
    }

    public GuiItemBase<I, Container> setCordHelpers(Cords.Cord cordHelpers) {
        this.cordHelpers = cordHelpers;
        return this;
    }

    public GuiItemBase<I, Container> setBackground(Cords.Obj background) {
        this.background = background;
        return this;
    }

    public GuiItemBase<I, Container> setSlot(Cords.Obj slot) {
        this.slot = slot;
        return this;
    }
}
