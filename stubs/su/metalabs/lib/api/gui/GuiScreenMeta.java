package su.metalabs.lib.api.gui;

import net.minecraft.client.gui.GuiScreen;

/**
 * Stand-in for metalib's screen base: it keeps the mouse of the frame and an optional modal pane,
 * which takes the clicks while it is open.
 */
public class GuiScreenMeta extends GuiScreen {
    public int mouseX;
    public int mouseY;
    public int layer;
    private ModalPane currentModalPane;

    public ModalPane getCurrentModalPane() {
        return currentModalPane;
    }

    public void setCurrentModalPane(ModalPane pane) {
        this.currentModalPane = pane;
        this.layer = pane != null ? pane.getLayer() : 0;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        this.mouseX = x;
        this.mouseY = y;
        super.func_73863_a(x, y, partialTicks);
    }

    @Override
    protected void func_73864_a(int x, int y, int button) {
        if (currentModalPane != null) currentModalPane.mouseClicked(x, y, button);
    }
}
