package net.minecraft.util;

/**
 * Stand-in for Minecraft's ResourceLocation: domain:path, found at assets/domain/path. A location
 * without a domain is in "minecraft".
 */
public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    /**
     * An empty or null domain is kept as given here; Minecraft's constructor puts "minecraft" in
     * its place.
     */
    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain;
        this.resourcePath = path;
    }

    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
            location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    public String func_110623_a() {
        return resourcePath;
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
