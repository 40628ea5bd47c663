/*
 * Hands the ViewModel a cached product only when one is stored for the model integration id and
 * its VDS file is downloaded. In every other case, including a failed lookup that getOrNull turns
 * into null, it runs PostDefaultEventSuspend on the IO dispatcher.
 */
package app.dialog.product

import app.mapper.ProductCacheRepository
import kotlinx.coroutines.withContext

// Class for fetching local product
internal class LocalProductLoader(
    private val viewModel: ProductDownloadViewModel,
    private val modelIntegrationId: String,
    private val requestId: Int
) {
    suspend operator fun invoke() {
        val localProduct = (viewModel.vdsFileStore as ProductCacheRepository)
            .getLocalProductByModelIntegrationIdSuspend(modelIntegrationId).getOrNull()
        if (localProduct != null && (viewModel.vdsFileStore as ProductCacheRepository)
                .isVDSFileDownloaded(modelIntegrationId)
        ) {
            viewModel.handleSuccessProduct(localProduct, requestId)
        } else {
            withContext(viewModel.ioDispatcher) {
                PostDefaultEventSuspend(viewModel)()
            }
        }
    }
}
