package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.item.Item;

/**
 * Stand-in for FML's GameRegistry: an item is registered as &lt;active mod id&gt;:&lt;name&gt;.
 */
public class GameRegistry {
    public static Item registerItem(Item item, String name) {
        Item.field_150901_e.register(Loader.instance().activeModId() + ":" + name, item);
        return item;
    }
}
