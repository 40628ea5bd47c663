/*
 * Click listener for RelatedProductsFragment whose action depends on the constructor index. Index
 * 0 posts an empty result under KEY_RETURNING_TO_INSTRUCTIONS and closes the fragment, index 1
 * cancels a running download-all, and any other index starts one. A start reads the cached related
 * products, sends them to DownloadStateHandler index 1 on success and to ErrorLogRef on error, and
 * registers the subscription with the fragment's disposables. Cancel and start share the static
 * isCancelingDownloads flag, and while it is set, start clicks are ignored.
 */
package app.guides

import android.os.Bundle
import android.view.View
import app.crashreport.BiltLogger
import app.crashreport.getBiltLogger
import app.downloads.Downloaded
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class GuidesClickHandler(
    private val fragment: RelatedProductsFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
                fragment.closeCurrentFragment()
            }

            1 -> {
                with(fragment) {
                    // Index 1 acts only while the progress bar reports that it is in progress;
                    // otherwise the click does nothing.
                    if (downloadAllProgressBar.isInProgress) {
                        // Every item whose status is anything other than Downloaded is sent for
                        // stopping, including items that never started.
                        val notDownloadedIds = (relatedProductsAdapter.getItemList()).filter { it.status != Downloaded }.map { it.productId }
                        workerManagerHelper.value.stopDownloadAllRelatedProducts(notDownloadedIds)

                        // The flag is static, so it outlives this fragment instance; nothing in
                        // this class clears it, and while it is true the start branch ignores
                        // clicks.
                        RelatedProductsFragment.isCancelingDownloads = true
                        downloadAllCanceling.makeVisible()
                        downloadAllProgress.makeGone()

                        // Show the canceling state on the guides screen if it exists
                        val parent = parentFragmentManager.fragments.filterIsInstance<GuidesFragment>().firstOrNull()
                        parent?.showCancelingState()
                    }
                }
            }

            else -> {
                with(fragment) {
                    // Any other index does nothing while a cancel is in progress.
                    if (!RelatedProductsFragment.isCancelingDownloads) {
                        // Check for connectivity before attempting to start download
                        if (!connectorService.value.isConnected()) {
                            showNoConnectionDialog()
                            // Returning leaves onClick entirely, so no repository call is made
                            // while offline.
                            return
                        }

                        val products = relatedProductRepository.value.getCachedRelatedProducts(parentModelIntegrationId)
                        val onSuccess = DownloadStateHandler(fragment, 1)
                        // The reference is bound to the app logger with the name e and its
                        // Throwable descriptor, so errors from the cached lookup go to that
                        // logger's e.
                        val onError = ErrorLogRef(1, getBiltLogger(), BiltLogger::class.java, "e", "e(Ljava/lang/Throwable;)V", 0)
                        products
                            .subscribeByDefault()
                            .subscribe({ onSuccess(it) }, { onError(it) })
                            .disposedBy(disposables)
                    }
                }
            }
        }
    }
}
