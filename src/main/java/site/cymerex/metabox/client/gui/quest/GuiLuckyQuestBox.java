/*
 * Shows the roulette screen of a quest box: it selects the background and box by the item's meta
 * value, spins a strip of drop icons, and then opens a reward screen. On init it sends the meta to
 * the server, resolves the Box from the inventory or falls back to MetaBox.quest_box, and adds one
 * button whose press sends an open request. prizeID and hashOpen are static and reset to -1 by the
 * constructor. When prizeID holds an index while the spin is idle, drawForeGround starts the spin.
 * Once the spin reaches state 3 with speed 0, close turns prizeID into a drop and opens GuiReward
 * with hashOpen.
 */
package site.cymerex.metabox.client.gui.quest;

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
import site.cymerex.metabox.client.MetaButton;
import site.cymerex.metabox.client.MetaGui;
import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.client.gui.GuiReward;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.helpers.SpinLogic;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemQuestBox;
import site.cymerex.metabox.common.packets.LuckyQuestBoxSettingsC2S;
import site.cymerex.metabox.common.packets.OpenLuckyQuestBoxC2S;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.lib.api.fonts.FontTypes;

@SideOnly(Side.CLIENT)
public class GuiLuckyQuestBox<I extends InventoryLuckyQuestBox>
    extends MetaGui {

    /**
     * Blurred glow sprite, tinted per drop rarity in drawGlowEffect.
     */
    private static final MetaImage BLUR = new MetaImage(
        new ResourceLocation("metabox", "textures/blur.png")
    ).blur(16).bind();
    private final I inventory;
    /**
     * -1 means unset for both: prizeID indexes box.drops, and hashOpen is passed to GuiReward as
     * the reward id.
     */
    public static int prizeID, hashOpen;
    private int boxID;
    private Box box;
    private SpinLogic spinLogic;

    public GuiLuckyQuestBox(I inventory) {
        super(null, 186, 164);
        this.inventory = inventory;
        GuiLuckyQuestBox.prizeID = -1;
        GuiLuckyQuestBox.hashOpen = -1;
    }

    @Override
    public void func_73866_w_() {
        // The meta value selects both the background from the item's GUI list and the fallback box
        // key.
        int meta = inventory.getItemStack().func_77960_j();
        ItemQuestBox currentBox = (ItemQuestBox) inventory.getItemStack().field_151002_e;

        new LuckyQuestBoxSettingsC2S(
            meta
        ).sendToServer();
        setBg(currentBox.getGuis().get(meta));
        boxID = meta;
        inventory.initBox(inventory.getItemStack());
        box = inventory.getBox();
        // Fallback lookup by key, e.g. meta 2 looks up "quest_box_2".
        if (this.box == null) {
            this.box = MetaBox.quest_box.get("quest_box_" + meta);
        }
        // The normal, hover, pressed and disabled sprites all come from bg, each 108x16 and 16 px
        // below the previous one.
        this.addButton(
            new MetaButton(
                bg, 39, 100, 0, 164, 108, 16
            )
                .setHover(0, 180, 108, 16)
                .setPressed(0, 196, 108, 16)
                .setDisable(0, 212, 108, 16)
        );
        // SpinLogic is built only after box is resolved, because it takes the box.
        this.spinLogic = new SpinLogic(this.box, true, -10);
        super.func_73866_w_();
    }

    @Override
    protected boolean handleEscapeKey() {
        if (hashOpen != -1) {
            close();
            return true;
        }
        return false;
    }

    public void close() {
        if (hashOpen != -1) {
            // hashOpen is cleared before the prize is checked, so a second close call falls
            // through to the normal close.
            int rewardID = hashOpen;
            hashOpen = -1;

            // An index out of range, e.g. prizeID 5 with 5 drops, just closes the screen with no
            // reward.
            if (this.box == null || prizeID < 0 || prizeID >= this.box.drops.size()) {
                prizeID = -1;
                Minecraft.func_71410_x().func_147108_a(null);
                return;
            }

            IDonateItem prize = this.box.drops.get(prizeID);
            prizeID = -1;

            Minecraft.func_71410_x().func_147108_a(new GuiReward(prize, rewardID));
        } else {
            super.func_146281_b();
        }
    }

    @Override
    protected void drawForeGround(int mouseX, int mouseY) {
        super.drawForeGround(mouseX, mouseY);

        int x;
        int y = 80;
        // Starts the spin only from the idle state 0, so it starts once per prize.
        if (prizeID != -1 && spinLogic.state == 0) {
            spinLogic.startSpin();
        }
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Clips the strip to the GUI rectangle, inset 4 px on the left and right.
        glScissor(guiLeft + 4, guiTop, xSize - 8, ySize);

        double diff = spinLogic.getDiff();
        spinLogic.permutation();
        spinLogic.shifting(diff);

        SpinLogic.Cell cellHover = null;
        for (SpinLogic.Cell cell : spinLogic.body) {
            if (cell.notNeedRender()) {
                continue;
            }

            x = cell.getCorrectX();
            double c = cell.getCoefficient(this.xMiddle);

            GL11.glPushMatrix();
            // Translating, scaling, then translating back scales each cell about its own anchor
            // point (x, y) rather than the GUI origin.
            GL11.glTranslated(x, y, 0);
            GL11.glScaled(c, c, c);
            GL11.glTranslated(-x, -y, 0);

            drawGlowEffect(cell.x, y, cell.drop.getRarity().getColor());
            this.field_146296_j.field_77023_b = 0;
            cell.drop.drawIcon(
                x, y - 9, 16, 16, 8, FontTypes.minecraftRus, 1
            );

            int mx = mouseX - this.guiLeft;
            int my = mouseY - this.guiTop;
            // The hover test requires the mouse to be inside the clipped window and inside the
            // unscaled 16x16 icon, e.g. x = 50 covers mx 50–66 and my 71–87. If several cells
            // match, the last one wins.
            if (
                mx >= 4 && mx <= this.xSize - 4
                    && my >= 0 && my <= this.ySize
                    && mx >= x && mx <= x + 16
                    && my >= y - 9 && my <= y - 9 + 16
            ) {
                cellHover = cell;
            }
            GL11.glPopMatrix();
        }

        // Clipping ends before the marker is drawn, so the marker is not cut.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        // рам
        GL11.glPushMatrix();
        RenderHelper.func_74518_a();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        // Raising the z level by 250 draws the 14x16 marker over the icons, and the level is
        // restored right after.
        this.field_73735_i += 250;
        this.field_146297_k.func_110434_K().func_110577_a(this.bg);
        this.func_73729_b(86, 57, 186, 32, 14, 16);
        this.field_73735_i -= 250;
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
        if (cellHover != null) {
            // The tooltip is drawn after the marker and outside the clip.
            renderToolTip(cellHover.drop, mouseX - this.guiLeft, mouseY - this.guiTop);
        }
        // Closing as soon as the spin stops hands off to the reward screen without user input.
        if (spinLogic.state == 3 && spinLogic.speed == 0) {
            this.close();
        }
        RenderHelper.func_74519_b();
    }

    private void drawGlowEffect(float x, float y, Color color) {
        GL11.glPushMatrix();

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(
            color.getRed() / 255f,
            color.getGreen() / 255f,
            color.getBlue() / 255f,
            1
        );

        // Draws a 24x24 glow offset 13 px up and left of the cell, with depth testing off so the
        // glow never hides behind the icons.
        BLUR.render((int) (x - 13), (int) (y - 13), 24, 24, 1);

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Converts GUI-scaled units to framebuffer pixels and flips y, because the GL scissor origin
     * is at the bottom. For example, scale 2 with a display height of 1080, y = 100 and height =
     * 164 gives scissorY = 1080 − 328 − 200 = 552.
     */
    private void glScissor(int x, int y, int width, int height) {
        ScaledResolution resolution = new ScaledResolution(
            this.field_146297_k,
            this.field_146297_k.field_71443_c,
            this.field_146297_k.field_71440_d
        );

        int scale = resolution.func_78325_e();
        int scissorWidth = width * scale;
        int scissorHeight = height * scale;
        int scissorX = x * scale;
        int scissorY = this.field_146297_k.field_71440_d - scissorHeight - y * scale;

        GL11.glScissor(scissorX, scissorY, scissorWidth, scissorHeight);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int wheelDelta = Mouse.getEventDWheel();

        // The wheel only has an effect while the spin is idle.
        if (
            wheelDelta == 0
                || spinLogic.state != 0
        ) {
            return;
        }
        // A delta above 1, e.g. 120, subtracts 20; any other non-zero delta, e.g. −120, adds 20.
        spinLogic.speed += wheelDelta > 1 ? -20f : 20f;
    }

    @Override
    protected void onPressButton(MetaButton button, int id) {
        if (id == 0) {
            // The button is disabled before the request is sent, so repeated presses cannot send
            // it again.
            button.disable();
            new OpenLuckyQuestBoxC2S(boxID).sendToServer();
        }

    }
}
