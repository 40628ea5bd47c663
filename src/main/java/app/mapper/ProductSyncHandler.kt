/*
 * Reacts to a fetched product by starting an accessory check in the repository's coroutine scope,
 * keyed by the product's two integration IDs. invoke returns at once, while the launched coroutine
 * collects the flow in the background.
 */
package app.mapper

import api.dto.ProductRootDTO
import app.accessory4.AccessoryManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Every kind runs the same accessory check for the received product.
class ProductSyncHandler(private val cache: ProductCacheRepository, private val kind: Int) :
    (ProductRootDTO) -> Unit {
    override fun invoke(response: ProductRootDTO): Unit {
        // A null ID becomes an empty string, so the check still runs when either ID is missing.
        val productIntegrationId: String =
            response.productDTO.productIntegrationId ?: ""
        val modelIntegrationId: String =
            response.productDTO.modelIntegrationId ?: ""
        // collect() with no action runs the flow only for its side effects.
        cache.scope.launch {
            AccessoryManager
                .checkIfHasAccessoriesAndUpdateCacheFlow(
                    productIntegrationId,
                    modelIntegrationId
                ).collect()
        }
    }
}
