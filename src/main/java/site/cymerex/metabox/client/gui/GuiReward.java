/*
 * Shows one received donate item in a modal pane and sends a SkipRollC2S carrying hashOpen to the
 * server when func_146281_b runs.
 */
package site.cymerex.metabox.client.gui;

import site.cymerex.metabox.common.packets.SkipRollC2S;

import su.metalabs.donate.client.gui.cases.render.ItemReceivedModalPane;
import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.lib.api.gui.GuiScreenMeta;

public class GuiReward extends GuiScreenMeta {

    private int hashOpen;
    private final IDonateItem reward;

    public GuiReward(IDonateItem reward, int hashOpen)
    {
        this.reward = reward;
        this.hashOpen = hashOpen;
    }

    @Override
    public void func_146281_b() {
        new SkipRollC2S(hashOpen).sendToServer();
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // A fresh pane holding the reward is set each time this runs.
        setCurrentModalPane(new ItemReceivedModalPane(this,  10, null, reward));
    }

    @Override
    public void func_73863_a(int x, int y, float ticks)
    {
        super.func_73863_a(x, y, ticks);
        // Once no modal pane remains, layer is reset to 0.
        if (getCurrentModalPane() != null) {
            getCurrentModalPane().draw(mouseX, mouseY, true);
        } else layer = 0;
    }

}
