/*
 * Compile-time constants for the mod's metadata, asset prefix and proxy class names; they must be
 * constants because MetaBox passes them into @Mod and @SidedProxy annotations.
 */
package site.cymerex.metabox;

import net.minecraft.launchwrapper.Launch;

public class Reference {
    // Info
    public static final String MOD_ID = "metabox";
    public static final String NAME = "MetaBox";
    public static final String VERSION = "1.1.0";
    /**
     * Tells Forge that metadonate must be present and must load before this mod.
     */
    public static final String DEPENDENCIES = "required-after:metadonate";
    public static final String MOD_GROUP = "site.cymerex.metabox";

    // Assets
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";

    // Proxies
    public static final String CLIENT_PROXY_LOCATION = "site.cymerex.metabox.proxy.ClientProxy";
    public static final String SERVER_PROXY_LOCATION = "site.cymerex.metabox.proxy.ServerProxy";

    /**
     * The cast unboxes the launch blackboard entry, so the key must be present when this class is
     * loaded.
     */
    public static final boolean IS_DEV = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
}
