/*
 * Shows a client-side spinning strip of the drops in the held lucky box, built into a Box from the
 * item's inventory. Pressing the button sends an open request to the server. Once the static
 * GuiLuckyBox.prizeID is set, the next frame starts the spin. When the spin stops, close() swaps
 * this screen for a GuiReward holding the chosen prize. GuiLuckyBox.prizeID and hashOpen are
 * shared static state: they are reset in the constructor, read each frame, and cleared again in
 * close().
 */
package site.cymerex.metabox.client.gui.nbt;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.client.MetaButton;
import site.cymerex.metabox.client.MetaGui;
import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.GuiReward;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.helpers.SpinLogic;
import site.cymerex.metabox.common.packets.OpenLuckyBoxNBTC2S;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.lib.api.fonts.FontTypes;

@SideOnly(Side.CLIENT)
public class GuiNBTLuckyBox extends MetaGui {
    /**
     * The blurred texture is loaded once and tinted per cell with the drop's rarity colour in
     * drawGlowEffect.
     */
    private static final MetaImage BLUR = new MetaImage(new ResourceLocation("metabox", "textures/blur.png")).blur(16).bind();

    private final Box box;
    private SpinLogic spinLogic;

    public GuiNBTLuckyBox() {
        super(new ResourceLocation("metabox", "luckyBoxNBT/gui.png"), 186, 162);

        // Reads the stack in the player's hand at construction time.
        this.box = MetaBoxHelper.buildBox(InventoryItemService.getInventory(Minecraft.func_71410_x().field_71439_g.func_70694_bm()));
        // With no drops there is no button and spinLogic stays null, so func_73866_w_ closes the
        // screen.
        if (!box.drops.isEmpty()) {
            // Clears the shared state so a previous opening's prize or id is not reused.
            GuiLuckyBox.prizeID = -1;
            GuiLuckyBox.hashOpen = -1;
            // As the only button, this gets index 0, which onPressButton checks.
            addButton(new MetaButton(bg, 39, 99, 0, 162, 107, 16)
                    .setHover(0, 178, 107, 16)
                    .setPressed(0, 107, 107, 16)
                    .setDisable(0, 210, 107, 16)
            );
            this.spinLogic = new SpinLogic(box);
        }
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // Closes before any frame is drawn, since drawForeGround calls spinLogic unconditionally.
        if (spinLogic == null) Minecraft.func_71410_x().field_71439_g.func_71053_j();
    }

    @Override
    protected boolean handleEscapeKey() {
        // With a reward pending, Escape runs close(), which opens the reward screen.
        if (GuiLuckyBox.hashOpen != -1) {
            close();
            return true;
        } else {
            return false;
        }
    }

    public void close() {
        if (GuiLuckyBox.hashOpen != -1) {
            int rewardID = GuiLuckyBox.hashOpen;
            GuiLuckyBox.hashOpen = -1;
            // An index outside the drop list clears the prize and returns without showing a
            // reward.
            if ((GuiLuckyBox.prizeID < 0) || (GuiLuckyBox.prizeID >= box.drops.size())) {
                GuiLuckyBox.prizeID = -1;
                return;
            }
            IDonateItem prize = box.drops.get(GuiLuckyBox.prizeID);
            GuiLuckyBox.prizeID = -1;
            Minecraft.func_71410_x().func_147108_a(
                    new GuiReward(prize, rewardID)
            );
        } else {
            // With no reward pending, this falls back to the superclass close handling.
            super.func_146281_b();
        }
    }

    @Override
    protected void drawForeGround(int mouseX, int mouseY) {
        super.drawForeGround(mouseX, mouseY);

        final int y = 80;

        // The spin starts only from state 0, on the first frame after prizeID is set.
        if (GuiLuckyBox.prizeID != -1 && spinLogic.state == 0) spinLogic.startSpin();

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Clips the strip to the GUI width less 4 pixels on each side.
        glScissor(guiLeft + 4, guiTop, xSize - 8, ySize);

        double diff = spinLogic.getDiff();
        spinLogic.permutation();
        spinLogic.shifting(diff);

        SpinLogic.Cell cellHover = null;
        for (SpinLogic.Cell cell : spinLogic.body) {
            if (cell.notNeedRender()) continue;
            int x = cell.getCorrectX();
            double c = cell.getCoefficient(xMiddle);

            // Translating, scaling and translating back scales the cell about its own point, so it
            // grows in place.
            GL11.glPushMatrix();
            GL11.glTranslated(x, y, 0);
            GL11.glScaled(c, c, c);
            GL11.glTranslated(-x, -y, 0);

            drawGlowEffect(cell.x, y, cell.drop.getRarity().getColor());

            // The item renderer's z level is reset so the icon draws at depth 0.
            this.field_146296_j.field_77023_b = 0F;
            cell.drop.drawIcon(x, y - 9, 16, 16, 8, FontTypes.minecraftRus, 1F);

            int mx = mouseX - guiLeft;
            int my = mouseY - guiTop;
            // Hover counts only inside the clipped area, so hidden cells give no tooltip. The hit
            // box is the unscaled 16 by 16 icon.
            if (mx >= 4 && mx <= xSize - 4 && my >= 0 && my <= ySize) {
                if (mx >= x && mx <= x + 16 && my >= y - 9 && my <= y - 9 + 16) {
                    cellHover = cell;
                }
            }

            GL11.glPopMatrix();
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1, 1, 1, 1);

        // The marker is raised 250 in z to draw over the icons, and the offset is removed
        // afterwards.
        this.field_73735_i += 250F;
        this.field_146297_k.func_110434_K().func_110577_a(bg);
        func_73729_b(86, 57, 186, 32, 14, 16);
        this.field_73735_i -= 250F;

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();

        if (cellHover != null) renderToolTip(cellHover.drop, mouseX - guiLeft, mouseY - guiTop);
        // Closes automatically once the spin reaches state 3 at zero speed.
        if (spinLogic.state == 3 && spinLogic.speed == 0F) close();

        RenderHelper.func_74519_b();
    }

    private void drawGlowEffect(float x, float y, Color color) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1.0F);
        BLUR.render((int) (x - 13), (int) (y - 13), 24, 24, 1f);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    private void glScissor(int x, int y, int width, int height) {
        ScaledResolution resolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
        int scale = resolution.func_78325_e();
        int scissorWidth = width * scale;
        int scissorHeight = height * scale;
        int scissorX = x * scale;
        // GL measures the scissor rectangle from the bottom-left in window pixels. For example,
        // scale 2, height 480, y 10 and box height 162 give 480 - 324 - 20 = 136.
        int scissorY = this.field_146297_k.field_71440_d - scissorHeight - y * scale;

        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        final int wheelDelta = Mouse.getEventDWheel();
        if (wheelDelta != 0 && spinLogic.state == 0) {
            // Before the spin, a wheel delta of 120 subtracts 20 from the speed, and -120 adds 20.
            spinLogic.speed += wheelDelta > 1 ? -20f : 20f;
        }
    }

    @Override
    protected void onPressButton(MetaButton button, int index) {
        if (index == 0) {
            // Disabling the button sends the request only once per opening.
            button.disable();
            new OpenLuckyBoxNBTC2S().sendToServer();
        }
    }
}
