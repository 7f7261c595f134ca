package site.cymerex.metabox.proxy;

/**
 * Proxy for a dedicated server: the shared lifecycle only.
 */
public class ServerProxy extends CommonProxy {
}
