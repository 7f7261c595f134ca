/*
 * Base screen that centres a fixed-size background texture and hosts a list of MetaButtons. Each
 * frame it draws the background in screen coordinates, then shifts the GL origin to the GUI corner
 * and lets each button update and draw itself using mouse coordinates relative to that corner.
 * Clicks go to every button, and a hit is reported to onPressButton with the button's list index
 * as its id. Subclasses extend it by overriding drawForeGround, onPressButton and handleEscapeKey.
 */
package site.cymerex.metabox.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.metalabs.donate.common.data.item.IDonateItem;

@SideOnly(Side.CLIENT)
public class MetaGui extends GuiScreen {
    /**
     * The order of addButton calls fixes each button's id: the first button added is id 0.
     */
    protected ArrayList<MetaButton> buttons = new ArrayList<>();
    @Setter
    protected ResourceLocation bg;
    protected int xSize, ySize;
    protected int guiLeft, guiTop, xMiddle;

    public MetaGui(ResourceLocation bg, int xSize, int ySize) {
        this.xSize = xSize;
        this.ySize = ySize;
        this.bg = bg;
        // Horizontal centre in GUI-local coordinates, e.g. 93 for a 186-wide screen.
        this.xMiddle = this.xSize / 2;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centres the panel, e.g. a screen width of 400 and xSize 186 give guiLeft 107. It is
        // recomputed here so the panel stays centred when the screen size changes.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
    }

    public void func_73876_c() {
    }

    /**
     * Copies the texture region from (0,0) with size xSize by ySize to the panel corner, with
     * alpha blending so transparent pixels show what is behind.
     */
    protected void drawBackGround(int x, int y, float partialTicks) {
        this.field_146297_k.func_110434_K().func_110577_a(bg);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.xSize, this.ySize);
        GL11.glDisable(GL11.GL_BLEND);
    }

    protected void drawForeGround(int x, int y) {
        // Each button binds its own texture before drawing. It receives mouse coordinates relative
        // to the panel because it draws inside the matrix translated in func_73863_a.
        for (MetaButton button : buttons) {
            this.field_146297_k.func_110434_K().func_110577_a(button.location);
            button.logic(x - guiLeft, y - guiTop);
            button.draw();
        }
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        // Backdrop and background are drawn before super and before the translation, so they use
        // screen coordinates; only the foreground is drawn in local coordinates.
        this.func_146276_q_();
        this.drawBackGround(x, y, partialTicks);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        super.func_73863_a(x, y, partialTicks);

        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft, guiTop, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_LIGHTING);
        this.drawForeGround(x, y);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    protected void func_73864_a(int x, int y, int b) {
        super.func_73864_a(x, y, b);
        for (int i = 0; i < buttons.size(); i++) {
            MetaButton button = buttons.get(i);
            // Every button is checked with the press flag set, and each one that reports true
            // triggers onPressButton with its index.
            if(button.logic(x- guiLeft, y- guiTop, true)) onPressButton(button, i);
        }
    }

    /**
     * Tooltip lines come from the item itself for field_71439_g and are drawn at the given
     * position.
     */
    protected void renderToolTip(IDonateItem toolTip, int x, int y) {
        List<String> list = toolTip.getTooltip(this.field_146297_k.field_71439_g);
        this.drawHoveringText(list, x, y, this.field_146289_q);
    }

    protected void onPressButton(MetaButton button, int id) {
    }

    /**
     * handleEscapeKey is called for every key, not just one. Returning true swallows the key, so
     * super never sees it.
     */
    protected void func_73869_a(char symbol, int key) {
        if (!handleEscapeKey()) {
            super.func_73869_a(symbol, key);
        }
    }

    protected boolean handleEscapeKey() {
        return false;
    }

    protected void addButton(MetaButton button) {
        buttons.add(button);
    }

    /**
     * Always false for every screen built on this class.
     */
    public boolean func_73868_f() {
        return false;
    }
}
