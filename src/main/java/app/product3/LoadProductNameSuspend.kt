/*
 * Loads the cached product, builds its title through initProductName using the hide-status toggle,
 * and runs an AccountFlowNavigator block holding that title and onNameLoaded on the view model's
 * main context.
 */
package app.product3

import app.mapper.ProductCacheRepository
import kotlinx.coroutines.withContext

class LoadProductNameSuspend(
    private val viewModel: ProductDetailViewModel,
    private val onNameLoaded: (String) -> Unit,
) {
    suspend fun invoke() {
        val result = (viewModel.productRepository as ProductCacheRepository).getLocalProductByProductIntegrationIdSuspend(viewModel.productIntegrationId)
        // On a failed lookup the method returns without switching context or calling onNameLoaded.
        if (result.isSuccess) {
            val product = result.getOrThrow()
            val title = viewModel.initProductName(product.status, product.productName, viewModel.featureToggles.isHideStatus())
            return withContext(viewModel.mainContext, AccountFlowNavigator(title, onNameLoaded))
        }
    }
}
