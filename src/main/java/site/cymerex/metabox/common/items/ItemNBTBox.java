/*
 * Single item for the NBT lucky box. A plain right-click on the client opens the box screen. A
 * sneaking operator on the server opens a settings GUI through openGui, whose container and screen
 * come from getContainer and getGui. Both of those read the held stack again and return null
 * unless it is this item, so the settings always act on the box in hand.
 */
package site.cymerex.metabox.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

import site.cymerex.metabox.client.gui.nbt.ContainerLuckyBoxNBTSettings;
import site.cymerex.metabox.client.gui.nbt.GuiLuckyBoxNBTSettings;
import site.cymerex.metabox.client.gui.nbt.GuiNBTLuckyBox;
import site.cymerex.metabox.common.creativetabs.MetaBoxCreativeTabs;
import site.cymerex.metabox.common.utils.IItemHasGui;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

import su.metalabs.lib.api.models.item.AnimatedItem;

public class ItemNBTBox extends AnimatedItem implements IItemHasGui {
    private static final ResourceLocation texture = new ResourceLocation("metabox", "luckyBoxPurple/gui.png");


    public ItemNBTBox() {
        super("luckyBoxNBT", "metabox", "animation.model.rotate");

        // Name, tab, model directory and registry name all use the id luckyBoxNBT.
        this.func_77655_b("luckyBoxNBT");
        this.func_77637_a(MetaBoxCreativeTabs.BOXES);
        this.setFromDir("luckyBoxNBT");
        GameRegistry.registerItem(this, "luckyBoxNBT");
    }

    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        // The creative tab gets only the one stack built by InventoryItemService.bakeOf, not a
        // plain new stack.
        list.add(InventoryItemService.bakeOf(this, 0, 18));
    }


    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (world.field_72995_K) {
            // On the client only a non-sneaking click opens the viewing screen, which leaves the
            // sneak click for the settings path.
            if (!player.func_70093_af()) {
                Minecraft.func_71410_x().func_147108_a(new GuiNBTLuckyBox());
            }
        } else {
            // On the server sneaking alone is not enough: the player must also pass the operator
            // check before the settings GUI opens.
            if (player.func_70093_af() && MetaBoxHelper.isPlayerOp(player))
                this.openGui(player);
        }

        return itemStack;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Clicking a block runs the same sneak and operator check on the server, with the open
        // call passed through Invoke.server. The superclass result is returned whether or not the
        // GUI opened.
        if (!world.field_72995_K) {
            if (player.func_70093_af() && MetaBoxHelper.isPlayerOp(player)) {
                Invoke.server(() -> this.openGui(player));
            }
        }
        return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        ItemStack itemStack = player.func_70694_bm();
        // The held stack is checked here rather than assumed, so an empty hand or any other item
        // gives null.
        if (itemStack != null && itemStack.func_77973_b() instanceof ItemNBTBox) {
            return new ContainerLuckyBoxNBTSettings(player.field_71071_by, itemStack);
        } else {
            return null;
        }
    }

    @Override
    public GuiContainer getGui(EntityPlayer player) {
        ItemStack itemStack = player.func_70694_bm();
        if (itemStack != null && itemStack.func_77973_b() instanceof ItemNBTBox) {
            // The screen gets its own new container over the same stack, built the same way as in
            // getContainer.
            return new GuiLuckyBoxNBTSettings<>(player.field_71071_by, new ContainerLuckyBoxNBTSettings(player.field_71071_by, itemStack), itemStack);
        } else {
            return null;
        }
    }
}
