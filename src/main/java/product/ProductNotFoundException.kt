/*
 * Builds its message only from the identifiers that were given, leaving out a zero productId and
 * blank strings.
 */
package product

class ProductNotFoundException(
    productId: Int = 0,
    productIntegrationId: String = "",
    modelIntegrationId: String = "",
) : Exception() {
    /**
     * For example, productId 5 alone gives "Product with productId: 5, not found".
     */
    override val message = buildString {
        append("Product with ")
        if (productId != 0) append("productId: $productId, ")
        if (productIntegrationId.isNotBlank()) append("productIntegrationId: $productIntegrationId, ")
        if (modelIntegrationId.isNotBlank()) append("modelIntegrationId: $modelIntegrationId, ")
        append("not found")
    }
}
