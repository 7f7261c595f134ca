/*
 * On the client, copies the prize index and reward hash from the server into static fields of the
 * lucky-box GUI; this hash is the key the take-reward handler looks up on the server.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import site.cymerex.metabox.client.gui.GuiLuckyBox;

public class PacketS2CGenerateRewardHandler implements IMessageHandler<PacketS2CGenerateReward, IMessage> {
    @Override
    public IMessage onMessage(PacketS2CGenerateReward message, MessageContext ctx) {
        if (ctx.side == Side.CLIENT) {
            GuiLuckyBox.prizeID = message.getPrizeID();
            GuiLuckyBox.hashOpen = message.getHash();
        }
        return null;
    }
}
