package app.guides.presentation

import app.crashreport.BiltLoggers
import app.downloads.AwaitingForDownloadStart
import app.downloads.NotDownloaded
import app.downloads.RelatedProductsInfoItem
import app.guides.RelatedProductsFragment

/**
 * One class serves both subscribe callbacks: kind 0 expects a RelatedProductsInfoItem, any other
 * kind a Throwable; a mismatched result makes the cast throw.
 */
class RelatedProductsResultHandler(
    private val viewModel: app.guides.presentation.RelatedProductsViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // kind 0 handles the loaded products, any other kind handles a failure
        when (kind) {
            0 -> {
                val it = result as RelatedProductsInfoItem
                val newList = it.products.map {
                    // While download-all is on, products still NotDownloaded become
                    // AwaitingForDownloadStart; every other status is kept.
                    it.copy(
                        status = if (it.status == NotDownloaded && RelatedProductsFragment.DOWNLOAD_ALL_STATE.isDownloadAll())
                            AwaitingForDownloadStart
                        else it.status
                    )
                }
                viewModel.mUiState.value = app.guides.presentation.HasData(newList)
            }
            else -> {
                val it = result as Throwable
                BiltLoggers.getBiltLogger().e(it)
                viewModel.mUiState.value = app.guides.presentation.ErrorState(it.message)
            }
        }
    }
}
