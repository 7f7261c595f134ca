/*
 * Lazily creates one shared manager that builds the quest-box recipe registry and then registers
 * every collected script class with MineTweaker.
 */
package site.cymerex.metabox.tweaker;

import java.util.HashSet;
import java.util.Set;

import minetweaker.MineTweakerAPI;

import site.cymerex.metabox.tweaker.quest.QuestBoxRecipes;
import site.cymerex.metabox.tweaker.reward.ZenRewardBox;

import stanhebben.zenscript.annotations.ZenClass;

@ZenClass("mods.metabox")
public class RecipesManager {
    /**
     * Filled by registry constructors that are given a script class; only entries present when the
     * constructor loop runs get registered.
     */
    public static final Set<Class<?>> zenClasses = new HashSet<>();

    private static RecipesManager instance;
    public final QuestBoxRecipes questBoxRecipes;

    public RecipesManager() {
        // Built before the loop so any script class its construction adds to zenClasses is
        // registered too.
        questBoxRecipes = new QuestBoxRecipes();

        zenClasses.add(ZenRewardBox.class);
        for (Class<?> clazz : zenClasses) {
            MineTweakerAPI.registerClass(clazz);
        }
    }

    /**
     * Only the first call constructs and registers; later calls return the same object.
     */
    public static RecipesManager getInstance() {
        if (instance == null) {
            instance = new RecipesManager();
        }
        return instance;
    }
}
