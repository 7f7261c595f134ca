package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Stand-in for ElegantNetworking's client-to-server packet: sent from the client, it is received
 * on the server with the player who sent it.
 */
public interface ClientToServerPacket extends IByteBufSerializable {
    default void onReceive(EntityPlayerMP sender) {
    }

    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
