/*
 * Static helpers for client GUI code: hit-testing against rectangles and Cords.Obj boxes, centred
 * text, item and tooltip drawing, a frame built from the HELPERS texture plus filled bands, colour
 * strings, a three-way choice of noun form by count, key-binding names, tile inventory names and a
 * level/experience conversion. drawHoveringText measures its lines, keeps the box inside the
 * screen and then calls drawFrame before writing the text. The only mutable state is a
 * Block-to-ItemStack map shared by every name lookup.
 */
package site.cymerex.metabox.client.gui.utils;

import java.awt.Color;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import site.cymerex.metabox.client.MetaImage;
import site.cymerex.metabox.client.gui.quest.GuiItemBase;
import site.cymerex.metabox.common.utils.Cords;

import su.metalabs.lib.api.gui.utils.RenderUtils;

/**
 * Класс, где хранятся часто используемые вспомогательные методы для рендера и логики.
 */
@UtilityClass
public class GuiUtils {
    /**
     * Texture origin inside GuiItemBase.HELPERS for drawFrame; its pieces sit at offsets up to
     * (+10, +9) from here, with corners at (0,0), (6,0), (0,5) and (6,5).
     */
    public final Cords.Cord HELPERS_FRAME_BUILD = Cords.Cord.of(0, 247);

    private final Color COLOR_FRAME_TOP = new Color(0x020202);
    private final Color COLOR_FRAME_MID = new Color(0x151515);
    private final Color COLOR_FRAME_BOTTOM = new Color(0x262626);
    /**
     * One ItemStack per block, reused on every name lookup; its damage is overwritten each time,
     * so it only reflects the most recent tile.
     */
    private final Map<Block, ItemStack> cacheStacksForInvName = new HashMap<>();

    /**
     * Bounds are strict: with x=10 and w=5, only mx from 11 to 14 counts as inside, and both edges
     * count as outside.
     */
    public boolean isOver(int mx, int my, int x, int y, int w, int h) {
        return mx > x && my > y && mx < x + w && my < y + h;
    }

    public boolean isOver(Cords.Obj obj, int mx, int my) {
        return isOver(mx, my, obj.x, obj.y, obj.w, obj.h);
    }

    public int drawCenteredString(FontRenderer fontRenderer, String text, int x, int y) {
        // The default colour 16777215 is 0xFFFFFF.
        return GuiUtils.drawCenteredString(fontRenderer, text, x, y, 16777215);
    }

    public int drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        // Starts the text half its measured width (integer division) left of x and returns what
        // the renderer's draw call returns.
        return fontRenderer.func_78276_b(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }

    public int drawCenteredString(String text, int x, int y) {
        return GuiUtils.drawCenteredString(text, x, y, 16777215);
    }

    public int drawCenteredString(String text, int x, int y, int color) {
        return GuiUtils.drawCenteredString(Minecraft.func_71410_x().field_71466_p, text, x, y, color);
    }

    public Rectangle rectangleWithObj(Cords.Obj o, int offsetX, int offsetY) {
        return new Rectangle(o.x + offsetX, o.y + offsetY, o.w, o.h);
    }

    public Rectangle rectangleWithObj(Cords.Obj o) {
        return GuiUtils.rectangleWithObj(o, 0, 0);
    }

    public void drawItemStack(ItemStack stack, int x, int y, String amount) {
        // The +32 depth stays on the current matrix after return, so a caller that needs the old
        // depth must push and pop around this call.
        GL11.glTranslatef(0f, 0f, 32f);
        FontRenderer font = null;
        if (stack != null) {
            // An item may supply its own font; the default font is used when the stack is null or
            // the item gives none.
            font = stack.field_151002_e.getFontRenderer(stack);
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (font == null) {
            font = mc.field_71466_p;
        }
        // Draws the stack first, and then draws the amount string over it with the same font.
        GuiScreen.field_146296_j.func_82406_b(font, mc.func_110434_K(), stack, x, y);
        GuiScreen.field_146296_j.func_94148_a(font, mc.func_110434_K(), stack, x, y, amount);
    }

    public void drawHoveringText(GuiScreen gui, List<String> tooltips, int posX, int posY,
                                 FontRenderer fontRenderer) {
        /*постоянные поправки*/
        int TEXT_MARGIN        = 12;
        int LINE_HEIGHT        = 10;

        // Returning before the push means an empty list leaves no GL state to undo.
        if (tooltips.isEmpty())  return;

        GL11.glPushMatrix();
        // Depth 300 places the tooltip above items, which drawItemStack draws at +32.
        GL11.glTranslatef(0.0F, 0.0F, 300.0F);
        RenderUtils.enable2DRender();

        int tooltipWidth  = 0;
        for (String line : tooltips) {
            int lineWidth = fontRenderer.func_78256_a(line);
            if (lineWidth > tooltipWidth) {
                tooltipWidth = lineWidth;
            }
        }

        int tooltipPosX   = posX + TEXT_MARGIN;
        int tooltipPosY   = posY - TEXT_MARGIN;
        // One line is 8 px high, and each extra line adds 10: three lines give 8 + 20 = 28.
        int tooltipHeight = 8;

        if (tooltips.size() > 1) {
            tooltipHeight += (tooltips.size() - 1) * LINE_HEIGHT;
        }
        // If the box would pass the right edge, it moves to the left of the cursor: x becomes posX
        // - 16 - width, so the text ends 16 px left of the cursor.
        if (tooltipPosX + tooltipWidth > gui.field_146294_l) {
            tooltipPosX -= 28 + tooltipWidth;
        }
        // The +6 matches the frame border below the text, so after clamping the frame's bottom
        // edge meets the screen height.
        if (tooltipPosY + tooltipHeight + 6 > gui.field_146295_m) {
            tooltipPosY = gui.field_146295_m - tooltipHeight - 6;
        }

        // The frame extends 6 px beyond the text on every side, hence the +12 to width and height.
        GuiUtils.drawFrame(
            tooltipPosX - 6,
            tooltipPosY - 6,
            tooltipWidth + 12,
            tooltipHeight + 12,
            0.9f
        );

        for (int lineCount = 0; lineCount < tooltips.size(); lineCount++) {
            String line = tooltips.get(lineCount);
            fontRenderer.func_78261_a(line, tooltipPosX, tooltipPosY, 0xFFFFFFFF);
            tooltipPosY += LINE_HEIGHT;
        }
        GL11.glPopMatrix();
    }

    /**
     * Рисует рамку по текстуре
     */
    public void drawFrame(int x, int y, int w, int h, float opacity) {
        MetaImage img = GuiItemBase.HELPERS;
        int offsetX = HELPERS_FRAME_BUILD.x;
        int offsetY = HELPERS_FRAME_BUILD.y;
        // Draws four 4x4 corners; the right-hand corners come from 6 px further along the texture
        // and the bottom ones from 5 px lower.
        img.bind()
            .render(x, y, offsetX, offsetY, 4, 4)
            .render(x + w - 4, y, offsetX + 6, offsetY, 4, 4)
            .render(x, y + h - 4, offsetX, offsetY + 5, 4, 4)
            .render(x + w - 4, y + h - 4, offsetX + 6, offsetY + 5, 4, 4);
        int xEnd = (x + w - 4);

        // The edges are stretched by repeating a 1-px slice for every pixel between the corners: 3
        // px thick at the top and bottom, 4 px at the sides.
        for (int i = x + 4; i < xEnd; i++) {
            img.render(i, y, offsetX + 4, offsetY, 1, 3);
            img.render(i, y + h - 3, offsetX + 4, offsetY + 6, 1, 3);
        }
        for (int i = y + 4; i < y + h - 4; i++) {
            img.render(x, i, offsetX, offsetY + 4, 4, 1);
            img.render(x + w - 4, i, offsetX + 6, offsetY + 4, 4, 1);
        }
        // The interior has three bands: a 1-px top line at y+3 under the 3-px texture edge, the
        // main fill of h-8, and a 1-px bottom line at y+h-4.
        RenderUtils.drawColoredRectWidthHeight(x + 4    , y + 3        , w - 8, 1.0F    , GuiUtils.COLOR_FRAME_TOP   , opacity);
        RenderUtils.drawColoredRectWidthHeight(x + 4    , y + 4        , w - 8, h - 8   , GuiUtils.COLOR_FRAME_MID   , opacity);
        RenderUtils.drawColoredRectWidthHeight(x + 4    , y + h - 4    , w - 8, 1.0F    , GuiUtils.COLOR_FRAME_BOTTOM, opacity);
    }

    public void drawFrame(int x, int y, int w, int h) {
        GuiUtils.drawFrame(x, y, w, h, 1.0f);
    }

    /**
     * Получает цвет HEX уровня. От красного к зелёному
     *
     * @param value 0-100
     * */
    public String getLevelHexColor(int value) {
        int r, g;
        // The colour runs from red through yellow to green: 25 gives r=255, g=127 (#FF7F00), 50
        // gives #FFFF00, and 75 gives r=127 (#7FFF00).
        if (value <= 50) {
            r = 255;
            g = (int) (255 * (value / 50.0));
        } else {
            g = 255;
            r = (int) (255 * ((100 - value) / 50.0));
        }
        return String.format("#%02X%02X00", r, g);
    }

    /**
     * Рисует прямоугольник {@link Cords.Obj}
     * */
    public void drawRect(Cords.Obj obj, Color color, float opacity) {
        RenderUtils.drawColoredRectWidthHeight(obj.x, obj.y, obj.w, obj.h, color, opacity);
    }

    public <T extends TileEntity & IInventory> String getTileInventoryName(T tile) {
        try {
            // Both a null tile and any Throwable from the lookup yield "ERROR".
            if (tile == null) return "ERROR";
            return getTileInventoryNamePrivate(tile);
        } catch (Throwable e) {
            return "ERROR";
        }
    }

    private <T extends TileEntity & IInventory> String getTileInventoryNamePrivate(T tile) {
        String tryLang = "metaadvanced.inv." + tile.func_145825_b() + ".name";
        String name = StatCollector.func_74838_a(tryLang);
        // StatCollector returns the key unchanged when it has no translation, so inequality means
        // a lang entry was found.
        if (!tryLang.equals(name)) return name;
        Block block = tile.func_145838_q();
        if (block != null) {
            ItemStack stack = cacheStacksForInvName.get(block);
            if (stack == null) {
                stack = new ItemStack(block);
                cacheStacksForInvName.put(block, stack);
            }
            // Sets the cached stack's damage from the tile's field_145847_g before reading the
            // display name; with a null block, the untranslated key is returned.
            stack.func_77964_b(tile.field_145847_g);
            name = stack.func_82833_r();
        }
        return name;
    }

    public String intToHexString(int color) {
        // Alpha is discarded: 0xFF112233 gives "#112233".
        int r = ((color >> 16) & 0xFF);
        int g = ((color >> 8) & 0xFF);
        int b = (color & 0xFF);
        return String.format("#%02X%02X%02X", r, g, b);
    }

    public String dependName(double n, String form1, String form2, String form3) {
        // Ending in 1 (but not 11) gives form1, ending in 2 to 4 (but not 12 to 14) gives form2,
        // and everything else gives form3: 21 gives form1, 23 gives form2, 11 and 25 give form3.
        // For doubles, fractions fall between these, so 2.5 gives form2 and 0.5 gives form3.
        n = Math.abs(n) % 100;
        double n1 = n % 10;
        if (n > 10 && n < 20) return form3;
        if (n1 > 1 && n1 < 5) return form2;
        if (n1 == 1) return form1;
        return form3;
    }

    public String dependName(long n, String form1, String form2, String form3) {
        n = Math.abs(n) % 100;
        long n1 = n % 10;
        if (n > 10 && n < 20) return form3;
        if (n1 > 1 && n1 < 5) return form2;
        if (n1 == 1) return form1;
        return form3;
    }

    public String dependName(int n, String form1, String form2, String form3) {
        n = Math.abs(n) % 100;
        int n1 = n % 10;
        if (n > 10 && n < 20) return form3;
        if (n1 > 1 && n1 < 5) return form2;
        if (n1 == 1) return form1;
        return form3;
    }

    public String dependName(BigDecimal turnover, String form1, String form2, String form3) {
        // Goes through double, so BigDecimal precision beyond a double is lost before the rule
        // applies.
        return GuiUtils.dependName(turnover.doubleValue(), form1, form2, form3);
    }

    public String getKeyDisplayString(String keyName) {
        String key = null;
        KeyBinding[] keys = Minecraft.func_71410_x().field_71474_y.field_74324_K;
        // The first binding whose description equals keyName wins; a binding whose lookup throws
        // ArrayIndexOutOfBoundsException is skipped, and no match gives "".
        for (KeyBinding otherKey : keys) {
            try {
                if (otherKey.func_151464_g().equals(keyName)) {
                    key = Keyboard.getKeyName(otherKey.func_151463_i());
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {}
        }
        if (key == null) return "";
        return key;
    }

    public int getExperienceForLevel(int level) {
        if (level == 0) return 0;
        // The formula is piecewise: 15 gives 255, 16 gives 384 - 472 + 360 = 272, and 31 gives
        // 3363.5 - 4696.5 + 2220 = 887; negative levels take the last branch.
        if (level > 0 && level < 16) return level * 17;
        if (level > 15 && level < 31) {
            return (int)(1.5 * Math.pow(level, 2) - 29.5 * level + 360);
        } else {
            return (int)(3.5 * Math.pow(level, 2) - 151.5 * level + 2220);
        }
    }

    public int getLevelForExperience(int experience) {
        // Counts up until a level's threshold exceeds the experience, then steps back one: 300
        // passes 17 (292) but not 18 (315), so it returns 17. A negative experience returns -1.
        int i = 0;
        while (getExperienceForLevel(i) <= experience) i++;
        return i - 1;
    }
}
