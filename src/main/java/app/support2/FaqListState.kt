/*
 * Immutable FAQ list state, with an empty list by default.
 */
package app.support2

import app.support3.ProductRepository

data class FaqListState(
    val items: List<ProductRepository> = listOf()
)
