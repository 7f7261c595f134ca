package su.metalabs.donate.client.gui.cases.render;

import java.util.List;

import net.minecraft.client.Minecraft;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.lib.api.fonts.FontTypes;
import su.metalabs.lib.api.gui.GuiScreenMeta;
import su.metalabs.lib.api.gui.ModalPane;

/**
 * Stand-in for metadonate's "item received" pane: the reward's icon and name over the screen. A
 * click takes it: the pane runs its close action, or without one closes the screen.
 */
public class ItemReceivedModalPane extends ModalPane {
    private final Runnable onClose;
    private final IDonateItem item;

    public ItemReceivedModalPane(GuiScreenMeta parent, int layer, Runnable onClose, IDonateItem item) {
        super(parent, layer);
        this.onClose = onClose;
        this.item = item;
    }

    @Override
    public void draw(int mouseX, int mouseY, boolean active) {
        int x = parent.field_146294_l / 2;
        int y = parent.field_146295_m / 2;
        item.drawIcon(x - 8, y - 8, 16, 16, 8, FontTypes.minecraftRus, 1F);
        List<String> lines = item.getTooltip(parent.field_146297_k.field_71439_g);
        for (int i = 0; i < lines.size(); i++)
            parent.field_146289_q.func_78261_a(lines.get(i), x - parent.field_146289_q.func_78256_a(lines.get(i)) / 2, y + 12 + i * 10, -1);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (onClose != null) onClose.run();
        else Minecraft.func_71410_x().func_147108_a(null);
    }
}
