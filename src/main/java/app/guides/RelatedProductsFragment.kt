package app.guides

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.applyDivider
import app.analytics3.applyGridHorizontalSpacing
import app.analytics3.applyTabletRelatedProductsListDivider
import app.downloads.Downloaded
import app.downloads.NotDownloaded
import app.guides.presentation.ErrorState
import app.guides.presentation.HasData
import app.guides.presentation.Loading
import app.guides.presentation.NoConnectionState
import app.guides.presentation.RelatedProductsViewModel
import app.guides.presentation.UiState
import app.ui.base.BaseFragment
import brands.AndroidResourceProvider
import brands.ResourceProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.components.progressview.PrimaryProgressView
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import disposables.CompositeDisposable
import downloadstate.DownloadManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import relatedproducts.RelatedProductsAdapter
import repository.RelatedProductRepository
import app.guides.ConnectivityProvider

class RelatedProductsFragment :
    BaseFragment<UiState, RelatedProductsViewModel>() {

    override val viewModel: RelatedProductsViewModel by viewModel()

    private val connectorService: ConnectivityProvider by inject()
    private val deviceResources: ResourceProvider by inject()
    private val workerManagerHelper: DownloadManager by inject()
    private val analyticsTracker: AnalyticTracker by inject()
    private val relatedProductRepository: RelatedProductRepository by inject()

    private lateinit var rvProducts: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var downloadAllButton: TextView
    private lateinit var downloadAllProgress: LinearLayout
    private lateinit var downloadAllProgressBar: PrimaryProgressView
    private lateinit var downloadAllProgressText: TextView
    private lateinit var downloadAllCanceling: TextView
    private lateinit var downloadAllComplete: TextView

    override val layoutId = R.layout.fragment_related_products_list

    private val disposables = CompositeDisposable()

    /**
     * The adapter lives as long as the fragment and is reattached to each new view in initView.
     */
    private val relatedProductsAdapter = RelatedProductsAdapter(
        DownloadActionListener(this)
    )

    companion object {
        // Download All state shared across fragment instances
        internal var isPartiallyDownloaded=false
        // Set only from the removal prompt's result. While true, it keeps the completed state from
        // showing and makes render show the canceling message.
        internal var isCancelingDownloads = false

        /** The Download All flags under the names the collectors use. */
        var isCanceling: Boolean
            get() = isCancelingDownloads
            set(value) { isCancelingDownloads = value }
        var downloadAll: Boolean
            get() = isPartiallyDownloaded
            set(value) { isPartiallyDownloaded = value }

        @JvmField
        val DOWNLOAD_ALL_STATE = DownloadAllState()
    }

    fun onBackPressed() {
        // The result is set before popping, so the listener registered under this key is notified
        // as the stack unwinds.
        parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
        parentFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        // Disposed in onDestroy rather than with the view, so subscriptions last across view
        // recreation.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        (analyticsTracker as AnalyticTracker).let {
            (it as BehaviorAnalyticsTracker).trackScreen("P : 3D Instructions : Related Projects Details")
        }

        // Related products are reloaded on every resume.
        viewModel.getRelatedProducts(parentModelIntegrationId)
    }

    override fun render(state: UiState) {
        when (state) {
            Loading -> {
                progress.makeVisible()
                rvProducts.makeGone()
            }
            is HasData -> {
                val relatedProducts = state.relatedProductsList
                progress.makeGone()
                rvProducts.makeVisible()
                relatedProductsAdapter.submitData(relatedProducts)

                // --- Start Observing ---
                val productIds = relatedProducts.map { it.productId }
                // The observation is tied to viewLifecycleOwner, so it ends when the view is
                // destroyed.
                workerManagerHelper.observeProductDownloadStateLiveData(
                    productIds,
                    viewLifecycleOwner,
                    DownloadStatesObserver(this)
                )
                lifecycleScope.launch {
                    // The ids are taken once, so the size compared against stays fixed for the
                    // life of this collector.
                    val itemIds = relatedProductsAdapter.itemList.map { it.productId }
                    workerManagerHelper.noOfMinimalyDownloadedProjects(itemIds).collect { downloadedProjectsCount ->
                        if (downloadedProjectsCount == itemIds.size && !isCancelingDownloads) {
                            downloadAllComplete()
                        }
                    }
                }

                // Check if Download All is partially triggered or it is in cancel downloads state
                if (isCancelingDownloads) {
                    downloadAllCanceling.makeVisible()
                    downloadAllProgress.makeGone()
                    downloadAllComplete.makeGone()
                    downloadAllButton.makeGone()
                } else if (isPartiallyDownloaded) {
                    val currentList = relatedProductsAdapter.itemList
                    // get the products which are in partially downloaded or in queued state
                    val pendingProducts = currentList.filterNot { it.status == Downloaded }
                    val currentProgress = 0
                    // get the total sum of products size which have state as queued or partially downloaded
                    var totalProgress = pendingProducts.fold(0) { acc, item ->
                        acc + (item.zipFileLength ?: 0)
                    }
                    // initially progress will be 0 and total as sum of all pending products size that need to be downloaded
                    showDownloadAllProgress(
                        currentProgress, totalProgress)
                } else {
                    // The count is read 200 ms later, so it uses the adapter's statuses at that
                    // moment rather than at render time.
                    downloadAllButton.postDelayed(
                        {
                           updateDownloadAllButtonLabel(countNotDownloaded())

                        },200)
                }

                downloadAllProgress.setOnClickListener {
                    if (!connectorService.isConnected()) {
                        showNoConnectionDialog()
                    } else {
                        // Fragment-level lifecycleScope
                        lifecycleScope.launch {
                            workerManagerHelper.promptUserAboutRemovingProjects(
                                context = requireActivity(),
                                fragmentManager = parentFragmentManager,
                                projectIds = relatedProductsAdapter.itemList.map { it.productId }
                            )

                            // This writes the shared companion flag, so other instances and the
                            // completion collector above see the cancel too.
                            isCancelingDownloads = workerManagerHelper.userHasConfirmedRemoval.value

                            if (isCancelingDownloads) {
                                // Show cancel message if necessary
                                downloadAllCanceling.makeVisible()
                                downloadAllProgress.makeGone()
                                downloadAllComplete.makeGone()
                                downloadAllButton.makeGone()
                            }
                        }
                    }

                }
            }
            is ErrorState -> {
                DialogUtils.createOKMessage(
                    R.string.common_oops_message,
                    state.message
                ).show(null, activity)
                progress.makeGone()
                rvProducts.makeVisible()
            }
            is NoConnectionState -> {
                // Only this product's spinner is hidden. The dialog then stops awaiting across the
                // adapter.
                relatedProductsAdapter.hideProgressOnRelatedProject(state.productIntegrationId)
                showNoConnectionDialog()
            }
        }
    }

    // Number of listed products that are not downloaded yet
    fun countNotDownloaded(): Int =
        relatedProductsAdapter.itemList.count { it.status == NotDownloaded }

    fun showNoConnectionDialog() {
        // The adapter stops awaiting as soon as the dialog is shown, not when it is dismissed.
        DialogUtils.createNoConnectionDialog().show(null, activity).also {
            relatedProductsAdapter.stopAwaiting()
        }
    }

    fun updateDownloadAllButtonLabel(totalItemsCount: Int) {
        // Update downloadAllButton text
        val downloadAllText = (deviceResources as AndroidResourceProvider)
            .getString(R.string.screen_product_info_related_projects_download_all)
            .replace("{count}", totalItemsCount.toString())

        downloadAllButton.text = downloadAllText.uppercase()
    }

    fun showDownloadAllProgress(currentProgress: Int, totalProgress: Int) {
        downloadAllButton.makeGone()
        downloadAllComplete.makeGone()
        downloadAllProgress.makeVisible()
        downloadAllProgressBar.setQuantity(totalProgress)
        downloadAllProgressBar.setProgress(currentProgress)
        // The formatted size has its surrounding parentheses stripped before it is uppercased.
        val progress =
            StringUtilImpl.formatSizeForDisplay(currentProgress, totalProgress).removeSuffix(")")
                .removePrefix("(")
                .uppercase()
        downloadAllProgressText.text = progress
    }

    private fun downloadAllComplete() {
        downloadAllButton.makeGone()
        downloadAllProgress.makeGone()
        downloadAllComplete.makeVisible()
        downloadAllCanceling.makeGone()
    }

    private fun downloadAllPartiallyDone() {
        downloadAllButton.makeVisible()
        // The listener is set again on every call, replacing the previous one.
        downloadAllButton.setOnClickListener {
            if (!connectorService.isConnected()) {
                showNoConnectionDialog()
            } else {
                // The filter runs at tap time, so only products still NotDownloaded are queued.
                workerManagerHelper.downloadProjects(
                    relatedProductsAdapter.itemList.filter { it.status == NotDownloaded }.map { it.productId }
                )
            }
        }
        updateDownloadAllButtonLabel(countNotDownloaded())
        downloadAllProgress.makeGone()
        downloadAllComplete.makeGone()
        downloadAllCanceling.makeGone()
    }

    private fun refreshDownloadAllButtonCount() {
        // While a partial Download All is in progress, the progress bar replaces the button, so
        // its label is left alone.
        if (isPartiallyDownloaded) {
            return
        }
        downloadAllButton.postDelayed({ updateDownloadAllButtonLabel(countNotDownloaded()) }, 200)
    }

    private fun resetProgress(productId: Int) {
        relatedProductsAdapter.resetProgress(productId)
    }

    private fun showProgress(productId: Int) {
        relatedProductsAdapter.showProgressOnRelatedProject(productId)
    }

    val parentModelIntegrationId: String
        get() = requireNotNull(arguments?.getString("integrationId", ""))

    override fun initView(view: View) {
        rvProducts = view.findViewById(R.id.rvRelatedProducts)
        rvProducts.adapter = relatedProductsAdapter
        // With no item animator, item updates are applied without animation.
        rvProducts.itemAnimator = null

        if ((deviceResources as AndroidResourceProvider).isTablet) {
            // The span count of 2 must match the spacing call below.
            rvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
            rvProducts.applyGridHorizontalSpacing(R.dimen.list_grid_span_spacing, 2)
            rvProducts.applyTabletRelatedProductsListDivider(R.drawable.divider_line)
        } else {
            rvProducts.layoutManager = LinearLayoutManager(requireContext())
            rvProducts.applyDivider(R.drawable.divider_line)
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onBackPressed() }
        progress = view.findViewById(R.id.progress)
        downloadAllButton = view.findViewById(R.id.downloadAllButton)
        downloadAllProgress = view.findViewById(R.id.downloadAllProgress)
        downloadAllProgressBar = view.findViewById(R.id.downloadAllProgressBar)
        downloadAllProgressText = view.findViewById(R.id.downloadAllProgressText)
        downloadAllCanceling = view.findViewById(R.id.downloadAllCanceling)
        downloadAllComplete = view.findViewById(R.id.downloadAllComplete)

        // Listener to open related projects
        viewModel.openRelatedProjectEventLiveData.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    val listOfPages: List<Page> =
                        Page.getGuideItems(it.documentGuide)
                    val activity = activity
                    // The event is ignored unless there are pages and the host is an
                    // AppCompatActivity.
                    if (!listOfPages.isNullOrEmpty() && activity is AppCompatActivity) {
                        activity.navigateToGuideDetails(it, listOfPages, null)
                    }
                }
            }
        )
    }

}
