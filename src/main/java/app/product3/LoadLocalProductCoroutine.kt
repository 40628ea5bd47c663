/*
 * Fetches the locally stored product for an integration ID. Only on success does it run
 * ProductLogoLoader with that product and block on ioDispatcher; a failed lookup is dropped.
 */
package app.product3

import kotlinx.coroutines.withContext

internal suspend fun ProductDetailViewModel.loadLocalProductCoroutine(productIntegrationId: String, block: (Any?, Any?) -> Unit) {
    val productResult = productRepository.getLocalProductByProductIntegrationIdSuspend (productIntegrationId)
    if (productResult.isSuccess) {
        withContext(ioDispatcher) {
            ProductLogoLoader(productResult.getOrThrow(), this@loadLocalProductCoroutine, block)()
        }
    }
}
