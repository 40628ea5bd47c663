/*
 * A non-expandable group with no children that holds only a message, and whose equality and hash
 * depend only on that message, so two headers with the same text are equal.
 */
package app.tokens

import expandable.ExpandableState
import expandable2.ChildItem

class HeaderGroupModel(val message: String) : BaseFragment() {

    override val state: ExpandableState
        get() = ExpandableState.NON_EXPANDABLE

    override val childList: List<ChildItem> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderGroupModel) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "HeaderGroupModel(message=$message)"
    }
}
