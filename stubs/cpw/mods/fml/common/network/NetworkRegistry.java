package cpw.mods.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for FML's NetworkRegistry: the GUI handler of each mod.
 */
public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }
}
