package hohserg.elegant.networking.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for ElegantNetworking's mark on packet providers, which the loader looks for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PacketProviderMark {
}
