/*
 * Creates the creative tab for box items; its icon is the first entry of ItemsRegistry.boxes, or
 * an item from a vanilla block while that list is empty, and the check runs on every call.
 */
package site.cymerex.metabox.common.creativetabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

import site.cymerex.metabox.common.items.ItemsRegistry;

public class MetaBoxCreativeTabs {

    public static CreativeTabs BOXES = new CreativeTabs("MetaBoxes") {

        @Override
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            if (ItemsRegistry.boxes.isEmpty())
                return Item.func_150898_a(Blocks.field_150357_h);
            else
                return ItemsRegistry.boxes.get(0);
        }
    };
}
