package app.dialog.product

import kotlinx.coroutines.withContext

// Class to launch product refresh
internal class ProductRefreshLauncher(
    private val viewModel: ProductDownloadViewModel,
    private val modelIntegrationId: String,
    private val requestId: Int
) {
    suspend operator fun invoke() {
        val isConnected = viewModel.connectivityObserver.isConnectionAvailable()
        // Both branches post DownloadRetryEvent and then load on backgroundDispatcher. Only the
        // loader differs: the local cache when offline, sync and fetch when online.
        if (!isConnected) {
            // No connection: load the locally stored product
            viewModel.eventsLiveData.postValue(DownloadRetryEvent())
            // postValue hands the event to the main thread, so observers may see it after loading
            // has begun.
            withContext(viewModel.backgroundDispatcher) {
                LocalProductLoader(viewModel, modelIntegrationId, requestId)()
            }
        } else {
            // Connected: sync updates if needed, then fetch the product
            viewModel.eventsLiveData.postValue(DownloadRetryEvent())
            withContext(viewModel.backgroundDispatcher) {
                ProductSyncLoader(viewModel, modelIntegrationId, requestId)()
            }
        }
    }
}
