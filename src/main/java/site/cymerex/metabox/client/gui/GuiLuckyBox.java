/*
 * Screen for opening one lucky box as a horizontal spinning strip of its drops. Pressing the
 * button sends OpenLuckyBoxC2S for this box. The static prizeID and hashOpen are reset to -1 in
 * the constructor; once prizeID is no longer -1 while SpinLogic is idle, the next frame starts the
 * spin. When the spin has stopped, close() opens GuiReward for the drop at prizeID, passing
 * hashOpen. Each frame drawForeGround updates the spin, draws clipped and scaled cells with
 * rarity-coloured glows, draws the centre marker and the hover tooltip.
 */
package site.cymerex.metabox.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.Reference;
import site.cymerex.metabox.client.MetaButton;
import site.cymerex.metabox.client.MetaGui;
import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.helpers.SpinLogic;
import site.cymerex.metabox.common.helpers.Utils;
import site.cymerex.metabox.common.packets.OpenLuckyBoxC2S;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.lib.api.fonts.FontTypes;

@SideOnly(Side.CLIENT)
public class GuiLuckyBox extends MetaGui {

    /**
     * Blurred once when the class loads; drawGlowEffect tints it with each drop's rarity colour.
     */
    private static final MetaImage BLUR = new MetaImage(new ResourceLocation(Reference.MOD_ID, "textures/blur.png")).blur(16).bind();
    /**
     * -1 in either field means no result is known yet.
     */
    public static int prizeID, hashOpen;

    private final int boxID;
    private final Box box;
    private final SpinLogic spinLogic;

    public GuiLuckyBox(int boxID) {
        super(Utils.getTextureLuckyBoxGUI(boxID), 186, 162);
        this.boxID = boxID;
        this.box = MetaBox.boxes.get(boxID);
        prizeID = -1;
        hashOpen = -1;
        // Added first, so it is id 0 in onPressButton; the texture offsets select its normal,
        // hover, pressed and disabled sprites from the background texture.
        this.addButton(new MetaButton(bg, 39, 99, 0, 162, 107, 16)
                .setHover(0, 178, 107, 16)
                .setPressed(0, 107, 107, 16)
                .setDisable(0, 210, 107, 16));
        spinLogic = new SpinLogic(box, false, -10);
    }

    @Override
    protected boolean handleEscapeKey() {
        // While a result is pending, any key finishes the spin early by going to the reward screen
        // instead of acting as a normal key.
        if(hashOpen != -1) {
            close();
            return true;
        }
        return false;
    }

    /**
     * hashOpen is cleared before prizeID is checked, so a bad index ends the pending state without
     * opening anything and leaves this screen open. With nothing pending, the screen is closed
     * through super.
     */
    public void close() {
        if (hashOpen != -1) {
            int id = hashOpen;
            hashOpen = -1;
            // For example, with 5 drops a prizeID of 5 falls outside 0..4 and is dropped.
            if (prizeID < 0 || prizeID >= this.box.drops.size()) {
                prizeID = -1;
                return;
            }
            IDonateItem dropStack = this.box.drops.get(prizeID);
            prizeID = -1;
            Minecraft.func_71410_x().func_147108_a(new GuiReward(dropStack, id));
        } else {
            super.func_146281_b();
        }
    }

    @Override
    protected void drawForeGround(int x, int y) {
        super.drawForeGround(x, y);
        int yItem = 80;
        // The spin starts only when the result is known and the spinner is idle (state 0), so it
        // starts once.
        if (prizeID != -1 && spinLogic.state == 0) {
            spinLogic.startSpin();
        }
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Clips the strip to the panel minus 4 pixels on each side, so cells sliding out are cut
        // off at the frame.
        glScissor(guiLeft + 4, guiTop, xSize - 8, ySize);
        // diff is read before permutation and shifting, so shifting uses the value from before
        // this frame's permutation.
        double diff = spinLogic.getDiff();
        spinLogic.permutation();
        spinLogic.shifting(diff);
        SpinLogic.Cell cellHover = null;
        for (SpinLogic.Cell cell : spinLogic.body) {
            if (cell.notNeedRender()) continue;
            int xItem = cell.getCorrectX();
            double c = cell.getCoefficient(xMiddle);

            GL11.glPushMatrix();
            // Translating, scaling, then translating back scales each cell about its own position
            // (xItem, yItem) instead of the panel origin.
            GL11.glTranslated(xItem, yItem, 0);
            GL11.glScaled(c, c, c);
            GL11.glTranslated(-xItem, -yItem, 0);
            drawGlowEffect(cell.x, yItem, cell.drop.getRarity().getColor());
            this.field_146296_j.field_77023_b = 0;
            cell.drop.drawIcon(xItem, yItem - 9, 16, 16, 8, FontTypes.minecraftRus, 1);
            int mx = x - guiLeft, my = y - guiTop;
            // The hover test uses the unscaled 16x16 icon box, e.g. xItem 50 and yItem 80 accept
            // mx 50..66 and my 71..87, and only inside the clipped strip.
            if (mx >= 4 && mx <= xSize - 4 && my >= 0 && my <= ySize &&
                    mx >= xItem && mx <= xItem + 16 && my >= yItem - 9 && my <= yItem - 9 + 16) {
                cellHover = cell;
            }
            GL11.glPopMatrix();
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1,1,1,1);
        // field_73735_i is raised by 250 only while the 14x16 marker is drawn over the centre,
        // then restored so later drawing is unaffected.
        this.field_73735_i += 250;
        this.field_146297_k.func_110434_K().func_110577_a(bg);
        this.func_73729_b(86, 57, 186, 32, 14, 16);
        this.field_73735_i -= 250;
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
        if(cellHover != null) renderToolTip(cellHover.drop, x - guiLeft, y - guiTop);
        // Closes on its own once the spin reaches state 3 and its speed has dropped to 0.
        if (spinLogic.state == 3 && spinLogic.speed == 0) {
            close();
        }
        RenderHelper.func_74519_b();
    }

    private void drawGlowEffect(float x, float y, Color color) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1);
        BLUR.render((int) (x - 13), (int) (y - 13), 24, 24, 1);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    private void glScissor(int x, int y, int w, int h) {
        // Converts GUI units to framebuffer pixels and flips Y, because the GL scissor origin is
        // bottom-left. Example: scale 2, display height 480, y 40, h 162 give height 324 and
        // scissorY 480 - 324 - 80 = 76.
        ScaledResolution resolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        final int scale = resolution.func_78325_e(); // Scale factor
        final int scissorWidth = w * scale;
        final int scissorHeight = h * scale;
        final int scissorX = x * scale;
        final int scissorY = field_146297_k.field_71440_d - scissorHeight - y * scale;
        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int moveMouse = Mouse.getEventDWheel();
        // The wheel nudges the idle strip only: a delta above 1 subtracts 20 from speed, any other
        // nonzero delta adds 20.
        if (moveMouse != 0 && spinLogic.state == 0) {
            spinLogic.speed += moveMouse > 1 ? -20 : 20;
        }
    }

    @Override
    protected void onPressButton(MetaButton button, int id) {
        // The button is disabled before the request is sent, so it cannot be pressed again while
        // this screen is open.
        if(id == 0) {
            button.disable();
            new OpenLuckyBoxC2S(boxID).sendToServer();
        }
    }

}
