package codechicken.nei.recipe;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for NEI's handler info: a handler tab's mod, size and icon item.
 */
public class HandlerInfo {
    public static final int DEFAULT_HEIGHT = 65;
    public static final int DEFAULT_WIDTH = 166;
    private final String handlerName;
    private final String modName;
    private final String modId;
    private final boolean requiresMod;
    private final String excludedModId;
    private int height = DEFAULT_HEIGHT;
    private int width = DEFAULT_WIDTH;
    private int maxRecipesPerPage = 1;
    private ItemStack itemStack;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        this.handlerName = handlerName;
        this.modName = modName;
        this.modId = modId;
        this.requiresMod = requiresMod;
        this.excludedModId = excludedModId;
    }

    public void setHandlerDimensions(int height, int width, int maxRecipesPerPage) {
        this.height = height;
        this.width = width;
        this.maxRecipesPerPage = maxRecipesPerPage;
    }

    /**
     * False when no item has that id or the NBT text is not a tag.
     */
    public boolean setItem(String itemId, String nbtString) {
        Item item = (Item) Item.field_150901_e.func_82594_a(itemId);
        if (item == null) return false;
        itemStack = new ItemStack(item);
        try {
            if (nbtString != null) itemStack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(nbtString));
        } catch (NBTException | ClassCastException e) {
            return false;
        }
        return true;
    }

    /**
     * Only the height and the icon stack can be read back here, while NEI's class also has getters
     * for the width, the mod fields and the recipes per page.
     */
    public int getHeight() {
        return height;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
