package cpw.mods.fml.common.event;

/**
 * Stand-in for FML's FMLInitializationEvent, handed to the mod's handlers by the loader.
 */
public class FMLInitializationEvent {
}
