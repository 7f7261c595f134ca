package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import su.metalabs.donate.server.manager.CasesManager;
import su.metalabs.lib.utils.data.MetaPair;

@ElegantPacket
@Value
public class SkipRollC2S implements ClientToServerPacket {
    int rewardId;

    @SuppressWarnings("unchecked")
    public void onReceive(EntityPlayerMP sender) {
        // Finishes a pending reward early, but only for the player who opened it; giving the
        // reward removes its key. Unknown or already removed keys are ignored, so a repeated
        // claim does nothing.
        MetaPair<UUID, CompletableFuture<Boolean>> taskMetaPair = (MetaPair<UUID, CompletableFuture<Boolean>>) CasesManager.getInstance().getRewardsToGive().get(rewardId);
        if (taskMetaPair != null && taskMetaPair.getFirst().equals(sender.getUniqueID())) {
            taskMetaPair.getSecond().complete(true);
        }
    }
}
