package minetweaker.api.item;

/**
 * Stand-in for MineTweaker's item stack as scripts see it; the game's stack lies inside.
 */
public interface IItemStack {
    Object getInternal();
}
