/*
 * Runnable that refreshes the download-all button of RelatedProductsFragment, with one of two
 * behaviours picked by the index given at construction.
 */
package app.guides

import android.view.View
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class ButtonVisibilityUpdater(
    private val fragment: RelatedProductsFragment,
    private val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            // Index 0 shows the button only when countDownloadedItems is above zero and the
            // progress view is gone, so it stays hidden while a download-all runs; the label is
            // refreshed either way.
            0 -> {
                with(fragment) {
                    val downloadedCount = countDownloadedItems()
                    if (downloadedCount > 0 && downloadAllProgress.visibility == View.GONE) {
                        downloadAllButton.makeVisible()
                    } else {
                        downloadAllButton.makeGone()
                    }
                    updateDownloadAllButtonLabel(downloadedCount)
                }
            }
            else -> {
                // Any other index also hides the progress and completion views and binds the click
                // to GuidesClickHandler index 2, which starts a download-all; with a count of zero
                // only the button is hidden.
                with(fragment) {
                    val downloadedCount = countDownloadedItems()
                    val downloadAllButton = downloadAllButton
                    if (downloadedCount > 0) {
                        downloadAllButton.makeVisible()
                        downloadAllProgress.makeGone()
                        downloadAllComplete.makeGone()
                        updateDownloadAllButtonLabel(downloadedCount)
                        downloadAllButton.setOnClickListener(GuidesClickHandler(fragment, 2))
                    } else {
                        downloadAllButton.makeGone()
                    }
                }
            }
        }
    }
}
