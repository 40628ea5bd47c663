package app.support3

/**
 * The entries of the support screen's main list. Defaults to no items, so the state needs no arguments.
 */
data class BiltSupportState(
    val items: List<SupportItem> = emptyList(),
)
