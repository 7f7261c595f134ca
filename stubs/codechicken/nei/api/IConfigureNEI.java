package codechicken.nei.api;

/**
 * Stand-in for NEI's plugin interface. The loader finds a mod's NEI*Config classes that implement
 * it and calls loadConfig on the client.
 */
public interface IConfigureNEI {
    void loadConfig();

    String getName();

    String getVersion();
}
