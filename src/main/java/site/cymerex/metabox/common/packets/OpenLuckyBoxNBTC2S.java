package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Carries no fields, so the packet itself is the whole message.
 */
@Value
@ElegantPacket
public class OpenLuckyBoxNBTC2S implements ClientToServerPacket {

    /**
     * Runs on the server for the sending player.
     */
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {});
    }
}
