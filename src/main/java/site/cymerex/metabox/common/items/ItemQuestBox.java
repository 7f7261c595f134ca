/*
 * Quest lucky box item with one variant per configured setting, chosen by item damage. The
 * constructor walks the config settings and builds a texture and a GUI image location for each, so
 * all three lists share indexes. A plain right-click on the client opens the quest box screen over
 * an inventory that wraps the held stack. A sneaking operator clicking a block on the server opens
 * the settings GUI, built from getContainer and getGui. getRarity maps a chance value to a rarity
 * name from the same config.
 */
package site.cymerex.metabox.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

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

import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBoxSettings;
import site.cymerex.metabox.common.config.LuckyBoxQuestConfig;
import site.cymerex.metabox.common.creativetabs.MetaBoxCreativeTabs;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.inventory.container.ContainerQuestBoxSettings;
import site.cymerex.metabox.common.utils.IItemHasGui;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

import su.metalabs.lib.api.models.item.AnimatedItem;

@Getter
public class ItemQuestBox extends AnimatedItem implements IItemHasGui {
    /**
     * Holds the config's own list rather than a copy, so its size and order set the valid damage
     * values.
     */
    private final List<LuckyBoxQuestConfig.Settings> settings = LuckyBoxQuestConfig.Boxes.settings;
    /**
     * Indexed like settings: entry i belongs to damage value i, and the same holds for guis.
     */
    private final List<ResourceLocation> textures = new ArrayList<>();
    private final List<ResourceLocation> guis = new ArrayList<>();
    private final String itemName;

    public ItemQuestBox() {
        super("lucky_quest_box", "metabox", "idle");

        itemName = "lucky_quest_box";

        this.func_77627_a(true); // Sets to item have SubItems.
        this.setFromDir(itemName);

        this.func_77637_a(MetaBoxCreativeTabs.BOXES);
        GameRegistry.registerItem(this, itemName);

        for (LuckyBoxQuestConfig.Settings setting : settings) {
            // Adding in config order keeps textures and guis aligned with settings.
            textures.add(texture.setName(setting.textureName).get());
            guis.add(new ResourceLocation("metabox", "textures/gui/quest_box/" + setting.guiName + ".png"));
        }
    }

    public String func_77667_c(ItemStack stack) {
        // Each damage value gets its own name, so damage 2 gives lucky_quest_box_2.
        return itemName + "_" + stack.func_77960_j();
    }

    public ResourceLocation getTextureLocation(ItemStack stack) {
        // Damage is used directly as the index, so it must lie between 0 and settings.size() - 1
        // or the lookup throws.
        return textures.get(stack.func_77960_j());
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // The variant count passed on is the number of configured settings.
        MetaBoxHelper.getSubItems(this, settings.size(), itemList);
    }

    @SideOnly(Side.CLIENT)
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Only a non-sneaking client click opens the screen, which leaves the sneak click for the
        // operator settings path.
        if (world.field_72995_K && !player.func_70093_af())
            Minecraft.func_71410_x().func_147108_a(new GuiLuckyQuestBox<>(getInventory(player)));

        return itemStack;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // This runs only on the server and only for a sneaking operator, and the superclass result
        // is returned either way.
        if (!world.field_72995_K) {
            if (player.func_70093_af() && MetaBoxHelper.isPlayerOp(player)) {
                Invoke.server(() -> this.openGui(player));
            }
        }
        return super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    /**
     * Returns the value of the first rarity entry, in the map's iteration order, whose key is at
     * least chance. It returns COMMON when chance is zero or below or when no key is large enough.
     * With entries 10 to A then 50 to B, a chance of 30 gives B and 70 gives COMMON. boxID must be
     * a valid settings index.
     */
    public static String getRarity(int boxID, int chance) {
        if (chance <= 0) return "COMMON";

        for (Map.Entry<Integer, String> entry : LuckyBoxQuestConfig.Boxes.settings.get(boxID).rarities.entrySet()) {
            if (chance <= entry.getKey()) {
                return entry.getValue();
            }
        }

        return "COMMON";
    }

    public InventoryLuckyQuestBox getInventory(EntityPlayer player) {
        // Uses whatever the player is holding and returns null for an empty hand.
        ItemStack currentStack = player.func_71045_bC();
        return currentStack != null ? new InventoryLuckyQuestBox(player, currentStack) : null;
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        InventoryLuckyQuestBox inventory = getInventory(player);

        return inventory != null ? new ContainerQuestBoxSettings(inventory) : null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getGui(EntityPlayer player) {
        // The cast holds because getContainer returns only a ContainerQuestBoxSettings or null.
        ContainerQuestBoxSettings container = (ContainerQuestBoxSettings) this.getContainer(player);
        return container != null ? new GuiLuckyQuestBoxSettings(container) : null;
    }

}
