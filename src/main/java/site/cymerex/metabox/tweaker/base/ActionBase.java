/*
 * Configurable base for undoable MineTweaker actions: log lines read "[name] verb -> title", where
 * the apply and undo verbs (Russian for "added" and "cancelled" by default) and the undo flag can
 * be changed through Lombok setters. Undo does nothing unless a subclass overrides it.
 */
package site.cymerex.metabox.tweaker.base;

import lombok.Setter;

import minetweaker.IUndoableAction;

public abstract class ActionBase implements IUndoableAction {

    private final String name;
    private final String title;
    @Setter
    private String describeText = "Добавлено";
    @Setter
    private String describeUndoText = "Отменено";
    @Setter
    private boolean canUndo = true;

    public ActionBase(String name, String title) {
        this.name = name;
        this.title = title;
    }

    @Override
    public void undo() {

    }

    @Override
    public boolean canUndo() {
        return canUndo;
    }

    @Override
    public String describe() {
        return String.format("[%s] %s -> %s", name, describeText, title);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] %s -> %s", name, describeUndoText, title);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

}
