/*
 * Decides whether social sharing is shown. It fetches the QR entry and the cached product for the
 * integration id, then sets socialSharingState to Visible only when a QR entry with a non-empty
 * link exists and the product is neither pro nor deactivated.
 */
package app.product3

import app.mapper.ProductCacheRepository
import app.result.valueOrNull
import app.sharing.SocialSharingQrRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProductStateCoroutine(private val viewModel: ProductDetailViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // Each async is awaited at once, so the two lookups run one after the other, not in
        // parallel.
        val qrCode = scope.async {
            val qrQodeResolver =
                (viewModel.analyticsConsent as SocialSharingQrRepository).getByProductIntegrationIdNew(viewModel.getProductIntegrationId())
            qrQodeResolver.valueOrNull()
        }.await()
        val result = scope.async {
            val result = (viewModel.productRepository as ProductCacheRepository).getLocalProductByProductIntegrationIdSuspend(viewModel.getProductIntegrationId())
            result.getOrNull()
        }.await()
        // A missing product counts as neither pro nor deactivated, so a non-empty link alone then
        // gives Visible.
        val isPro = result?.isPro ?: false
        val isDeactivated = result?.isDeactivated ?: false
        qrCode?.let {
            if (qrCode.link.isNotEmpty() && !isPro && !isDeactivated)
                viewModel.socialSharingState.value = Visible
            else {
                viewModel.socialSharingState.value = Hidden
            }
        } ?: run {
            viewModel.socialSharingState.value = Hidden
        }
    }
}
