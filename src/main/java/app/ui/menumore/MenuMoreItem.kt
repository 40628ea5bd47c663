package app.ui.menumore

/** One entry of the player's "more" menu; [newFeature] marks the entry as new. */
data class MenuMoreItem(
    val newFeature: Boolean = false,
    val menuMoreEntity: MenuMoreEntityType,
)
