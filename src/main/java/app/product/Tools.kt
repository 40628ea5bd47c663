/*
 * Tool model with required flags; attributes, imageUrl and name may be null.
 */
package app.product

data class Tools(
    val optional: Boolean,
    val included: Boolean,
    val attributes: ProductSizes?,
    val imageUrl: String?,
    val name: String?
)
