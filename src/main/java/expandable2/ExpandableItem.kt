package expandable2

import expandable.ExpandableState

/**
 * Base class for groups with children. Expansion is a plain mutable field with no change
 * notification.
 */
abstract class ExpandableItem {

    /**
     * Current expanded state of the group.
     */
    @JvmField
    var expanded: Boolean = false

    /**
     * Gets the current expanded state.
     *
     * @return Whether expanded.
     */
    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Toggles the expanded state.
     */
    fun toggleExpandedState() {
        expanded = !expanded
    }

    /**
     * Gets the child items.
     *
     * @return The list of child items.
     */
    abstract val childList: List<ChildItem>

    /**
     * Defaults to EXPANDABLE; subclasses may override it.
     */
    open val state: ExpandableState
        get() = ExpandableState.EXPANDABLE
}
