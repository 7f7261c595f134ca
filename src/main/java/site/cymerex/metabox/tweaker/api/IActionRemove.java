/*
 * Base for undoable MineTweaker actions that remove recipes: undo is always allowed, the apply and
 * undo log lines read "[registry] recipes removed -> title" and "[registry] removal cancelled ->
 * title" in Russian, and there is no override key. Subclasses supply apply and undo.
 */
package site.cymerex.metabox.tweaker.api;

import minetweaker.IUndoableAction;

public abstract class IActionRemove implements IUndoableAction {
    private final String name;
    private final String titleRecipe;

    public IActionRemove(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Удалёны рецепты -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Отменено удаление рецептов -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }
}
