/*
 * Holds a tab's type and two flags. Both flags default to false, and copy() is used to change
 * them.
 */
package ui.tabs

data class TabState constructor(
    val tabType: MarkType,
    val activated: Boolean = false,
    val marked: Boolean = false
)
