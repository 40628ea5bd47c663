/*
 * Sends a screen event to analytics with parameters built from the locally stored product; if that
 * lookup fails, nothing is tracked.
 */
package productinfo

import com.galvelio.mobile.utils.generateParamsForAnalytic

internal suspend fun ProductInfoViewModel.trackScreen(event: String) {
    val resultProduct = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
    if (resultProduct.isSuccess) {
        val product = resultProduct.getOrThrow()
        val analyticsParameters = product.generateParamsForAnalytic()
        analytics.trackScreen(event, analyticsParameters)
    }
}
