/*
 * Server-to-client message holding a prize id, a hash, and a flag. On the client, it copies
 * prizeId and hash into the static prizeID and hashOpen fields of GuiLuckyQuestBox when questBox
 * is true, and of GuiLuckyBox otherwise.
 */
package site.cymerex.metabox.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;

import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;

@ElegantPacket
@RequiredArgsConstructor
@Data
public final class SendRewardS2C implements ServerToClientPacket {
    private final int prizeId;
    private final int hash;
    /**
     * Chooses which GUI class's static fields receive the two values.
     */
    private final boolean questBox;

    /**
     * Marked client-only because it writes into client GUI classes. The values set here stay until
     * the next packet of this kind overwrites them.
     */
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        if (questBox) {
            GuiLuckyQuestBox.prizeID = prizeId;
            GuiLuckyQuestBox.hashOpen = hash;
        } else {
            GuiLuckyBox.prizeID = prizeId;
            GuiLuckyBox.hashOpen = hash;
        }
    }
}
