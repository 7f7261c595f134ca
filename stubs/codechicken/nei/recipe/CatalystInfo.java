package codechicken.nei.recipe;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for NEI's catalyst: an item shown beside a handler's recipes.
 */
public class CatalystInfo {
    private final ItemStack stack;
    private final int priority;

    public CatalystInfo(ItemStack stack, int priority) {
        this.stack = stack;
        this.priority = priority;
    }
}
