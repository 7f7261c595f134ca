package minetweaker.mc1710.item;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for MineTweaker's item bracket, &lt;mod:item:meta&gt;: a script's stack over a game
 * stack.
 */
public class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }
}
