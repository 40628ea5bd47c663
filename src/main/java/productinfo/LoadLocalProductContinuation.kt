/*
 * Reads the locally stored product. Success feeds handleStatusFlavors, while failure resets the
 * status flavors to defaults and logs the error.
 */
package productinfo

import app.crashreport.BiltLoggers
import kotlinx.coroutines.flow.update

internal suspend fun DocsViewModelBase.loadLocalProduct() {
        val localProduct = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
        localProduct.onSuccess { product ->
            handleStatusFlavors(product)
        }.onFailure {
            statusFlavorsFlow.update { StatusFlavorsState() }
            BiltLoggers.getBiltLogger().e(it)
        }
}
