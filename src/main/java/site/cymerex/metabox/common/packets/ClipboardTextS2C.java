/*
 * A server-to-client packet carrying one string; when the client receives it, onReceive hands the
 * string to GuiScreen's static clipboard setter, so server code can fill a player's system
 * clipboard.
 */
package site.cymerex.metabox.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class ClipboardTextS2C implements ServerToClientPacket {
    private final String text;

    /**
     * Client only. Puts the text into the clipboard.
     */
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        GuiScreen.func_146275_d(text);
    }
}
