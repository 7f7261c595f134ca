/*
 * Recipe with an ordered array of inputs; the single-input getter is deprecated and returns null.
 */
package site.cymerex.metabox.tweaker.api;

import net.minecraft.item.ItemStack;

public interface IRecipeManyInput extends IRecipe{

    @Deprecated
    default ItemStack getInputStack() {
        return null;
    }

    public ItemStack[] getInputStacks();
}
