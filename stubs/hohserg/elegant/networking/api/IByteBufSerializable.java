package hohserg.elegant.networking.api;

/**
 * Stand-in for ElegantNetworking's packet marker.
 */
public interface IByteBufSerializable {
}
