/*
 * Pairs a product's numeric id with its integration id for opening.
 */
package app.guides.presentation

data class ProductInfoForOpening(
    val productId: Int,
    val productIntegrationId: String
)
