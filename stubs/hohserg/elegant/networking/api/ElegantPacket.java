package hohserg.elegant.networking.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for ElegantNetworking's packet annotation. Its annotation processor wrote the
 * *Provider and *Serializer classes beside each packet; here they are plain sources.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElegantPacket {
}
