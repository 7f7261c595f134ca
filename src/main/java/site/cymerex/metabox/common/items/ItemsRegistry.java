/*
 * Builds every config-defined box item at initialization, then the NBT box and the quest box.
 */
package site.cymerex.metabox.common.items;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.helpers.Box;

public class ItemsRegistry {

    public static final List<ItemBox> boxes = new ArrayList<>();
    public static ItemQuestBox questBox;


    public static void init(FMLInitializationEvent event) {
        List<BoxesConfig.Data> body = BoxesConfig.getInstance().body;
        for (int i = 0; i < body.size(); i++) {
            // Both lists are filled in the same loop, so index i matches the config entry,
            // MetaBox.boxes and boxes, and is also passed as the item's boxID.
            MetaBox.boxes.add(new Box(body.get(i)));
            boxes.add(new ItemBox(body.get(i), i));
        }


        // No field keeps this instance, because its constructor registers the item.
        new ItemNBTBox();
        questBox = new ItemQuestBox();

    }

}
