package minetweaker;

/**
 * Stand-in for MineTweaker's undoable action.
 */
public interface IUndoableAction {
    void apply();

    boolean canUndo();

    void undo();

    String describe();

    String describeUndo();

    Object getOverrideKey();
}
