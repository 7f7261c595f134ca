package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

/**
 * Stand-in for ElegantNetworking's packet provider: names a packet class and its mod.
 */
public interface IPacketProvider {
    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
