/*
 * Finds the local product by the view model's productIntegrationId, not by the argument, then
 * loads it into modelNumberViewModel with integrationId on ioDispatcher.
 */
package app.productinfo

import kotlinx.coroutines.withContext

@Suppress("UNUSED")
suspend fun ProductOverviewViewModel.loadProduct(integrationId: String) {
    productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).onSuccess {
        withContext(ioDispatcher) { modelNumberViewModel.loadProduct(it, integrationId) }
    }
}
