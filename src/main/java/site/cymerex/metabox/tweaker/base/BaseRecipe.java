/*
 * Single-input recipe with final fields; Lombok adds getters and a static of(input, output)
 * factory in place of a public constructor.
 */
package site.cymerex.metabox.tweaker.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.tweaker.api.IRecipe;

@AllArgsConstructor(staticName = "of")
@Getter
public class BaseRecipe implements IRecipe {

    public final ItemStack inputStack;
    public final ItemStack outputStack;

}
