/*
 * Draws a container screen whose whole background is one texture, centred on screen and sized to
 * the GUI's width and height. The screen works for any Container type. The texture defaults to a
 * metabox filter image and can be replaced through the setter.
 */
package site.cymerex.metabox.client.gui.nbt;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@Getter
public class GuiLuckyBoxNBTSettings<ContainerGeneric extends Container> extends GuiContainer {

    private final ContainerGeneric container;
    private final InventoryPlayer inventoryPlayer;
    private final ItemStack itemStack;
    /**
     * Replacing this before drawing changes the texture that drawBackground binds.
     */
    @Setter
    ResourceLocation resourceLocation = new ResourceLocation("metabox", "textures/gui/gui_filter.png");

    public GuiLuckyBoxNBTSettings(InventoryPlayer inventory, ContainerGeneric container, ItemStack itemStack) {
        super(container);
        this.container = container;
        this.inventoryPlayer = inventory;
        this.itemStack = itemStack;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Centres the texture, e.g. a width of 427 and xSize of 176 give left = 125.
        int left = (field_146294_l - field_146999_f) / 2;
        // Centres vertically the same way, using the screen and GUI heights.
        int top = (field_146295_m - field_147000_g) / 2;
        drawBackground(left, top);
    }

    /**
     * Sets the colour to white so an earlier GL colour does not tint the texture. It then copies
     * an xSize by ySize area from the texture's top-left corner.
     */
    public void drawBackground(int left, int top) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(resourceLocation);
        func_73729_b(left, top, 0, 0, field_146999_f, field_147000_g);
    }
}
