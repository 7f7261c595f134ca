package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for Minecraft's GuiContainer: a screen over a container. A click on a slot goes to the
 * player controller (with shift held, as a shift-click), a number key over a slot swaps it with
 * that hotbar slot, escape or E closes, and closing closes the container.
 */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    public int field_147003_i;
    public int field_147009_r;
    private Slot theSlot;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Draws only slot stacks and the foreground layer, whereas Minecraft also highlights the
        // hovered slot and draws the cursor stack and its tooltip.
        theSlot = func_146975_c(mouseX, mouseY);
        GL11.glPushMatrix();
        GL11.glTranslatef(field_147003_i, field_147009_r, 0F);
        for (Object object : field_147002_h.field_75151_b) {
            Slot slot = (Slot) object;
            if (slot.func_75211_c() != null) func_146982_a(slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f, null);
        }
        func_146979_b(mouseX, mouseY);
        GL11.glPopMatrix();
    }

    protected void func_146982_a(ItemStack stack, int x, int y, String text) {
        field_146296_j.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), stack, x, y);
        field_146296_j.func_94148_a(field_146289_q, field_146297_k.func_110434_K(), stack, x, y, text);
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected Slot func_146975_c(int x, int y) {
        for (Object object : field_147002_h.field_75151_b) {
            Slot slot = (Slot) object;
            int left = field_147003_i + slot.field_75223_e;
            int top = field_147009_r + slot.field_75221_f;
            if (x >= left - 1 && x < left + 17 && y >= top - 1 && y < top + 17) return slot;
        }
        return null;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        Slot slot = func_146975_c(mouseX, mouseY);
        // A click outside every slot does nothing here, while Minecraft sends slot -999 to drop
        // the cursor stack; drag-splitting is absent too.
        if (slot != null) {
            boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
            func_146984_a(slot, slot.field_75222_d, button, shift ? 1 : 0);
        }
    }

    protected void func_146984_a(Slot slot, int slotId, int button, int clickType) {
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button, clickType,
            field_146297_k.field_71439_g);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Escape and E are fixed here, where Minecraft reads the inventory and hotbar key
        // bindings.
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E) {
            field_146297_k.field_71439_g.func_71053_j();
        } else if (theSlot != null && keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9) {
            func_146984_a(theSlot, theSlot.field_75222_d, keyCode - Keyboard.KEY_1, 2);
        }
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
