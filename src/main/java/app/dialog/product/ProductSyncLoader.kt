/*
 * Updates the product and reports it: updates are synced first only when shouldSyncProductUpdates
 * allows it, then the product is fetched and its success or failure goes to the ViewModel's
 * handlers.
 */
package app.dialog.product

// Class for syncing product updates
internal class ProductSyncLoader(
    private val viewModel: ProductDownloadViewModel,
    private val modelIntegrationId: String,
    private val requestId: Int
) {
    suspend operator fun invoke() {
        if (viewModel.shouldSyncProductUpdates.invoke(modelIntegrationId)) {
            viewModel.syncProductUpdates.invoke()
        }
        viewModel.getProductByModelIntegrationId.invoke(modelIntegrationId)
            .onSuccess { product -> viewModel.handleSuccessProduct(product, requestId) }
            .onFailure { error -> viewModel.handleError(error) }
    }
}
