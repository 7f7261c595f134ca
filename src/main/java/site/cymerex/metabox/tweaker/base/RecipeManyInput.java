/*
 * Many-input recipe with final input-array and output fields; Lombok supplies getters matching the
 * interface and a static of factory.
 */
package site.cymerex.metabox.tweaker.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.tweaker.api.IRecipeManyInput;

@AllArgsConstructor(staticName = "of")
@Getter
public class RecipeManyInput implements IRecipeManyInput {

    public final ItemStack[] inputStacks;
    public final ItemStack outputStack;

}
