package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Stand-in for FML's FMLPreInitializationEvent: the suggested configuration file is
 * config/&lt;modid&gt;.cfg in the game directory.
 */
public class FMLPreInitializationEvent {
    private final File configDir;
    private final String modId;

    public FMLPreInitializationEvent(File configDir, String modId) {
        this.configDir = configDir;
        this.modId = modId;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }
}
