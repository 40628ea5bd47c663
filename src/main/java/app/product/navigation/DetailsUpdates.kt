package app.product.navigation

/**
 * Both flags default to false, so DetailsUpdates() sets neither.
 */
data class DetailsUpdates(
    val needUpdateFromSearch: Boolean = false,
    val needUpdateFromMyStuff: Boolean = false
)

/**
 * The name the navigators' callers use for DetailsUpdates.
 */
typealias ProductDetailsUpdates = DetailsUpdates
