/*
 * Lets scripts build one item reward to pass in the array given to QuestBox.addRecipe.
 */
package site.cymerex.metabox.tweaker.reward;

import site.cymerex.metabox.common.rewards.Reward;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.metabox.RewardBox")
public class ZenRewardBox {

    @ZenMethod
    public static Reward addDrop(String id, int meta, int amount, String nbt, String rarity, int chance) {
        // Only id is checked here; the other values go to Reward.itemOf as given.
        if (id == null)
            throw new IllegalArgumentException("id cannot be null");
        return Reward.itemOf(id, meta, amount, nbt, rarity, chance);
    }

}
