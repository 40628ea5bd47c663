/*
 * Returns the locally stored product, or null when the lookup fails.
 */
package productinfo

import app.product.Product

internal suspend fun DocsViewModelBase.loadLocalProductDocs(): Product? {
        return productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).getOrNull()
}
