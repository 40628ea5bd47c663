package expandable2;

import expandstate.ExpandState;

import java.util.List;

/**
 * Base class for groups with children. Expansion is a plain mutable field with no change
 * notification.
 */
public abstract class ExpandableItem {

    /**
     * Current expanded state of the group.
     */
    public boolean expanded;

    /**
     * Gets the current expanded state.
     *
     * @return Whether expanded.
     */
    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Toggles the expanded state.
     */
    public final void toggleExpandedState() {
        expanded = !expanded;
    }

    /**
     * Gets the child items.
     *
     * @return The list of child items.
     */
    public abstract List<ChildItem> getChildList();

    /**
     * Defaults to EXPANDABLE; subclasses may override it.
     */
    public ExpandState getState() {
        return ExpandState.EXPANDABLE;
    }
}
