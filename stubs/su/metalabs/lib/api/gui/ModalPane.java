package su.metalabs.lib.api.gui;

/**
 * Stand-in for metalib's modal pane: a panel drawn over a screen, on its own layer.
 */
public abstract class ModalPane {
    protected final GuiScreenMeta parent;
    private final int layer;

    protected ModalPane(GuiScreenMeta parent, int layer) {
        this.parent = parent;
        this.layer = layer;
    }

    public int getLayer() {
        return layer;
    }

    public abstract void draw(int mouseX, int mouseY, boolean active);

    public void mouseClicked(int mouseX, int mouseY, int button) {
    }
}
