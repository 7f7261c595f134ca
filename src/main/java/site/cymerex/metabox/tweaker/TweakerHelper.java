package site.cymerex.metabox.tweaker;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public final class TweakerHelper {

    /**
     * The game's stack inside a script's stack; null stays null.
     */
    public static ItemStack toStack(IItemStack stack) {
        return stack == null ? null : (ItemStack) stack.getInternal();
    }

    private TweakerHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
