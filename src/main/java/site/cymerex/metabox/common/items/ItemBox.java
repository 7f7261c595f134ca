/*
 * Item for one configured lucky box. It is built from a config entry, registers itself, and on a
 * client right-click opens the box screen for its index.
 */
package site.cymerex.metabox.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.creativetabs.MetaBoxCreativeTabs;

import su.metalabs.lib.api.models.item.AnimatedItem;

public class ItemBox extends AnimatedItem {

    /**
     * Position of this box's entry in the config list, passed to the screen so it can find the
     * matching box.
     */
    public final int boxID;

    public ItemBox(BoxesConfig.Data data, int boxID) {
        super(data.getName(), "metabox", data.getAnimationName());

        this.boxID = boxID;
        if (data.isFromDir()) {
            var dirLocation = data.getDirLocation();

            // When models come from a directory, the configured location is used, and the item
            // name is used if none is set.
            this.setFromDir(dirLocation != null ? dirLocation : data.getName());
        }

        this.func_77655_b(data.getName());
        this.func_77637_a(MetaBoxCreativeTabs.BOXES);
        // Registration happens inside the constructor, so creating an instance is enough to add
        // the item.
        GameRegistry.registerItem(this, data.getName());
    }


    @SideOnly(Side.CLIENT)
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Only the client opens the screen, and the stack is returned unchanged on both sides.
        if (world.field_72995_K) {
            Minecraft.func_71410_x().func_147108_a(new GuiLuckyBox(this.boxID));
        }

        return itemStack;
    }
}
