package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for ElegantNetworking's server-to-client packet: sent to a player, it is received on
 * that player's client.
 */
public interface ServerToClientPacket extends IByteBufSerializable {
    default void onReceive(Minecraft minecraft) {
    }

    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendToPlayer(this, player);
    }
}
