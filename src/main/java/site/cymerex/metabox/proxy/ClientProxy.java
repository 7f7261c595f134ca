package site.cymerex.metabox.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import site.cymerex.metabox.client.nei.NEIConfig;

/**
 * Proxy for the client: the shared lifecycle, and NEI's quest box tab.
 */
public class ClientProxy extends CommonProxy {
    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // After ItemsRegistry, so that the tab finds the quest box item.
        NEIConfig.init();
    }
}
