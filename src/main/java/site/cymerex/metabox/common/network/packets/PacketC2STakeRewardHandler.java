/*
 * Lets a player claim a pending lucky-box reward early. The packet's hash is looked up in the
 * shared rewards map, and if the entry belongs to the sender its future is completed with true,
 * which fires the grant chained on it in the open handler.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.EntityPlayerMP;

import su.metalabs.donate.server.manager.CasesManager;
import su.metalabs.lib.utils.data.MetaPair;

public class PacketC2STakeRewardHandler implements IMessageHandler<PacketC2STakeReward, IMessage> {
    @Override
    @SuppressWarnings("unchecked")
    public IMessage onMessage(PacketC2STakeReward message, MessageContext ctx) {
        if (ctx.side == Side.SERVER) {
            EntityPlayerMP player = ctx.getServerHandler().playerEntity;
            if(CasesManager.getInstance().getRewardsToGive().containsKey(message.getHash())) {
                MetaPair<UUID, CompletableFuture<Boolean>> taskMetaPair = (MetaPair<UUID, CompletableFuture<Boolean>>) CasesManager.getInstance().getRewardsToGive().get(message.getHash());
                // The owner check stops a player from claiming someone else's reward by sending
                // its hash; unknown hashes are ignored.
                if(taskMetaPair.getFirst().equals(player.getUniqueID())) {
                    taskMetaPair.getSecond().complete(true);
                    // очистка
                    CasesManager.getInstance().getRewardsToGive().remove(message.getHash());
                }
            }
        }
        return null;
    }
}
