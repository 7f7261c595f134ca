/*
 * One-input, one-output recipe; registries match its input stack and search by its output.
 */
package site.cymerex.metabox.tweaker.api;

import net.minecraft.item.ItemStack;

public interface IRecipe {
    public ItemStack getInputStack();

    public ItemStack getOutputStack();
}
