package su.metalabs.lib.api.fonts;

/**
 * Stand-in for metalib's font types.
 */
public enum FontTypes {
    minecraftRus
}
