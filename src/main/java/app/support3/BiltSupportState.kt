package app.support3

/**
 * Defaults to no items, so the state needs no arguments.
 */
data class BiltSupportState(
    val items: List<ProductRepository> = emptyList(),
)
