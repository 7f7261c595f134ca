/*
 * Base for undoable MineTweaker actions that add a recipe: undo is always allowed, the apply and
 * undo log lines read "[registry] recipe added -> title" and "[registry] added recipe removed ->
 * title" in Russian, and there is no override key. Subclasses supply apply and undo.
 */
package site.cymerex.metabox.tweaker.api;

import minetweaker.IUndoableAction;

public abstract class IActionAdd implements IUndoableAction {

    private final String name;
    private final String titleRecipe;

    public IActionAdd(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Добавлен рецепт -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Удалён добавленный рецепт -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

}
