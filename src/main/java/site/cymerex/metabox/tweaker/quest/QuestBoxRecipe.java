/*
 * Holds one quest-box recipe: the box stack that opens it and the rewards it gives. The IRecipe
 * input is taken from the stored box stack.
 */
package site.cymerex.metabox.tweaker.quest;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import site.cymerex.metabox.common.rewards.Reward;
import site.cymerex.metabox.tweaker.api.IRecipe;

@AllArgsConstructor
@NoArgsConstructor
@Getter
public class QuestBoxRecipe implements IRecipe {
    public ItemStack questBoxStack;
    public List<Reward> boxItems;

    @Override
    public ItemStack getInputStack() {
        return questBoxStack.func_77946_l();
    }

    @Override
    public ItemStack getOutputStack() {
        // There is no single output stack, because what the box gives is held in boxItems.
        return null;
    }
}
