package site.cymerex.metabox.common.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Reads and writes values in a stack's tag. A missing stack, tag or key reads as the default.
 */
public final class ItemNBTHelper {

    /**
     * Gives the stack an empty tag when it has none.
     */
    public static void initNBT(ItemStack stack) {
        if (stack != null && !stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
    }

    public static int getInt(ItemStack stack, String key, int defaultValue) {
        return hasKey(stack, key) ? stack.func_77978_p().func_74762_e(key) : defaultValue;
    }

    public static String getString(ItemStack stack, String key, String defaultValue) {
        return hasKey(stack, key) ? stack.func_77978_p().func_74779_i(key) : defaultValue;
    }

    public static void setString(ItemStack stack, String key, String value) {
        initNBT(stack);
        stack.func_77978_p().func_74778_a(key, value);
    }

    private static boolean hasKey(ItemStack stack, String key) {
        return stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b(key);
    }

    private ItemNBTHelper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
