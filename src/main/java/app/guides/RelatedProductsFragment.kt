/*
 * Shows the related products of a parent model as a list on phones or a two-column grid on
 * tablets, and drives a Download All bar above them. onResume asks the view model for products by
 * the integrationId argument, and render switches the spinner, list, dialogs and Download All
 * controls for each UiState. Download All flags live in the companion object, so a new fragment
 * instance sees a batch that is still running. Batch summaries reach updateBatchDownloadStatus,
 * which moves the bar or, when the batch ends, clears the flags and rereads cached products.
 * render and the Download All methods use the lateinit views that initView assigns, so they must
 * not run before it.
 */
package app.guides

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import androidx.lifecycle.LifecycleOwner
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
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.components.progressview.PrimaryProgressView
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import downloadstate.DownloadService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import relatedproducts.RelatedProductsAdapter
import app.download4.ConnectorService
import app.download5.DownloadAllDone
import app.download5.DownloadPartiallyDone
import app.download5.DownloadSummary
import app.download5.Progress
import app.crashreport.biltLogger
import app.project.sync.RelatedProductsRepository
import app.util4.disposedBy
import app.util4.subscribeByDefault

class RelatedProductsFragment :
    BaseFragment<UiState, RelatedProductsViewModel>() {

    override val viewModel: RelatedProductsViewModel by viewModel()

    // Lazy, as the click and state handlers of this screen read them (.value).
    val connectorService: Lazy<ConnectorService> = inject()
    /**
     * Only isTablet() is read, to pick the list layout in initView.
     */
    val deviceResources: Lazy<AppSession> = inject()
    /**
     * Supplies the per-product download-state LiveData that render subscribes to.
     */
    val workerManagerHelper: Lazy<DownloadService> = inject()
    /**
     * onResume casts this to BehaviorAnalyticsTracker, so the bound implementation must be of that
     * type.
     */
    private val analyticsTracker: AnalyticTracker by inject()
    /**
     * Read only when a batch ends, to refresh the rows from cached data.
     */
    val relatedProductRepository: Lazy<RelatedProductsRepository> = inject()

    /**
     * Assigned in initView; reading any of these views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvProducts: RecyclerView
    private lateinit var progress: ProgressBar
    lateinit var downloadAllButton: TextView
    lateinit var downloadAllProgress: LinearLayout
    lateinit var downloadAllProgressBar: PrimaryProgressView
    private lateinit var downloadAllProgressText: TextView
    lateinit var downloadAllCanceling: TextView
    lateinit var downloadAllComplete: TextView

    override val layoutId = R.layout.fragment_related_products_list

    /**
     * Holds the cache subscriptions made when a batch ends and is disposed once in onDestroy; a
     * disposed CompositeDisposable disposes anything added to it afterwards at once.
     */
    val disposables = CompositeDisposable()

    // The view and product ids whose download states are currently observed.
    private var observedViewOwner: LifecycleOwner? = null
    /**
     * Compared by list equality and null until the first HasData, so the first data state always
     * subscribes.
     */
    private var observedProductIds: List<Any?>? = null

    /**
     * Built with the fragment, not the view, so the same adapter and its rows are reused when the
     * view is recreated.
     */
    val relatedProductsAdapter = RelatedProductsAdapter(
        DownloadActionListener(this)
    )

    companion object {
        // Download All state shared across fragment instances
        internal var isPartiallyDownloaded=false
        // render checks this flag before isPartiallyDownloaded, so a stopping batch shows only the
        // canceling label.
        internal var isCancelingDownloads = false

        /** The Download All flags under the names the collectors use. */
        var isCanceling: Boolean
            get() = isCancelingDownloads
            set(value) { isCancelingDownloads = value }
        // Shares its backing field with isPartiallyDownloaded, so writing either one changes both.
        var downloadAll: Boolean
            get() = isPartiallyDownloaded
            set(value) { isPartiallyDownloaded = value }

        // @JvmField exposes this to Java as a static field instead of through a getter.
        @JvmField
        val DOWNLOAD_ALL_STATE = DownloadAllState()
    }

    /**
     * The empty result is set before the pop, so a listener on the parent manager for this key
     * receives it as the screen closes.
     */
    fun onBackPressed() {
        parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
        parentFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        (analyticsTracker as AnalyticTracker).let {
            (it as BehaviorAnalyticsTracker).trackScreen("P : 3D Instructions : Related Projects Details")
        }

        // Products are requested on every resume, not once, so each return to the screen triggers
        // a new load and a new render pass.
        viewModel.getRelatedProducts(parentModelIntegrationId)
    }

    /**
     * Driven by view model states; HasData also restores the Download All controls from the shared
     * flags.
     */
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
                val owner = viewLifecycleOwner
                // Registers an observer only for a new view or a changed id list. Example: a
                // second resume with the same ids in the same view is skipped, while a recreated
                // view has a new owner and subscribes again.
                if (owner !== observedViewOwner || productIds != observedProductIds) {
                    observedViewOwner = owner
                    observedProductIds = productIds
                    workerManagerHelper.value.observeProductDownloadStateLiveData(
                        productIds,
                        owner,
                        DownloadStatesObserver(this)
                    )
                }

                // Check if Download All is partially triggered or it is in cancel downloads state
                if (isCancelingDownloads) {
                    // Canceling hides the bar, complete label and button, leaving only the
                    // canceling label.
                    downloadAllCanceling.makeVisible()
                    downloadAllProgress.makeGone()
                    downloadAllComplete.makeGone()
                    downloadAllButton.makeGone()
                } else if (isPartiallyDownloaded) {
                    // A batch still running from before this render gets its bar rebuilt from the
                    // rows that are not Downloaded.
                    val currentList = relatedProductsAdapter.getItemList()
                    // get the products which are in partially downloaded or in queued state
                    val pendingProducts = currentList.filterNot { it.status == Downloaded }
                    // Example: rows Downloaded (10), queued (40) and partly downloaded with a null
                    // zipFileLength give a total of 40 and a bar at 0 of 40.
                    val currentProgress = 0
                    // get the total sum of products size which have state as queued or partially downloaded
                    var totalProgress = pendingProducts.fold(0) { acc, item ->
                        acc + (item.zipFileLength ?: 0)
                    }
                    // initially progress will be 0 and total as sum of all pending products size that need to be downloaded
                    showDownloadAllProgress(
                        currentProgress, totalProgress)
                } else {
                    // Posted on the button's own view, so the update runs on the main thread 200
                    // ms after this render pass.
                    downloadAllButton.postDelayed(ButtonVisibilityUpdater(this, 0), 200)
                }
            }
            is ErrorState -> {
                // After the dialog the list stays visible with whatever rows it already holds,
                // rather than being hidden.
                DialogUtils.createOKMessage(
                    R.string.common_oops_message,
                    state.message
                ).show(null, activity)
                progress.makeGone()
                rvProducts.makeVisible()
            }
            is NoConnectionState -> {
                // Clears the spinner only on the row of the product that failed, then shows the
                // dialog.
                relatedProductsAdapter.hideProgressOnRelatedProject(state.productIntegrationId)
                showNoConnectionDialog()
            }
        }
    }

    /** Number of listed products that are not downloaded yet (what Download All would fetch). */
    fun countDownloadedItems(): Int =
        relatedProductsAdapter.getItemList().count { it.status == NotDownloaded }

    fun showNoConnectionDialog() {
        // stopAwaiting runs after show() returns, so the adapter stops waiting even when the
        // dialog is the only visible result.
        DialogUtils.createNoConnectionDialog().show(null, activity).also {
            relatedProductsAdapter.stopAwaiting()
        }
    }

    /**
     * The count replaces the "{count}" placeholder and the whole text is then uppercased; if the
     * string has no placeholder, the text is only uppercased.
     */
    fun updateDownloadAllButtonLabel(totalItemsCount: Int) {
        // Update downloadAllButton text
        val downloadAllText = getString(R.string.screen_product_info_related_projects_download_all)
            .replace("{count}", totalItemsCount.toString())

        downloadAllButton.text = downloadAllText.uppercase()
    }

    fun showDownloadAllProgress(currentProgress: Int, totalProgress: Int) {
        downloadAllButton.makeGone()
        downloadAllComplete.makeGone()
        downloadAllProgress.makeVisible()
        // The quantity is set before the progress, so the progress is applied against the new
        // total.
        downloadAllProgressBar.setQuantity(totalProgress.toLong())
        downloadAllProgressBar.setProgress(currentProgress.toLong())
        // Only one leading "(" and one trailing ")" are stripped from the formatted size before it
        // is uppercased.
        val progress =
            StringUtilImpl.formatSizeForDisplay(currentProgress.toDouble(), totalProgress.toDouble()).removeSuffix(")")
                .removePrefix("(")
                .uppercase()
        downloadAllProgressText.text = progress
    }

    /**
     * A Download All summary: progress moves the bar; when the batch ends (all done, or stopped
     * part way) the cached related products are read again and the rows and buttons follow them.
     */
    fun updateBatchDownloadStatus(summary: DownloadSummary) {
        when (summary) {
            is Progress -> if (!isCancelingDownloads) {
                // Setting this lets a later render, even on a new view, rebuild the bar.
                isPartiallyDownloaded = true
                showDownloadAllProgress(summary.value, summary.total)
            }
            DownloadAllDone, DownloadPartiallyDone -> {
                // The batch is over: the shared Download All flags go back to idle.
                isPartiallyDownloaded = false
                isCancelingDownloads = false
                // The reread runs asynchronously; its handler gets mode 2 for DownloadAllDone and
                // 3 for DownloadPartiallyDone, and errors are only logged.
                relatedProductRepository.value.getCachedRelatedProducts(parentModelIntegrationId)
                    .subscribeByDefault()
                    .subscribe({ DownloadStateHandler(this, if (summary == DownloadAllDone) 2 else 3)(it) }, { biltLogger.e(it) })
                    .disposedBy(disposables)
                // Runs at once, before the cached products arrive.
                if (summary == DownloadPartiallyDone) relatedProductsAdapter.resetAllProgresses()
            }
            else -> Unit
        }
    }

    /**
     * Shows only the completion label, hiding the button, bar and canceling label.
     */
    fun downloadAllComplete() {
        downloadAllButton.makeGone()
        downloadAllProgress.makeGone()
        downloadAllComplete.makeVisible()
        downloadAllCanceling.makeGone()
    }

    fun downloadAllPartiallyDone() {
        downloadAllCanceling.makeGone()
        // Unlike the delayed refresh, this runs the updater at once, in mode 1.
        ButtonVisibilityUpdater(this, 1).run()
    }

    fun refreshDownloadAllButtonCount() {
        // While a batch runs, the button count is not refreshed, so the progress bar is not
        // replaced by the button.
        if (isPartiallyDownloaded) {
            return
        }
        downloadAllButton.postDelayed(ButtonVisibilityUpdater(this, 0), 200)
    }

    /**
     * Row progress state is kept by the adapter and keyed by productId.
     */
    fun resetProgress(productId: Int) {
        relatedProductsAdapter.resetProgress(productId)
    }

    fun showProgress(productId: Int) {
        relatedProductsAdapter.showProgressOnRelatedProject(productId)
    }

    /**
     * Read again on every access; requireNotNull throws IllegalArgumentException only when the
     * fragment has no arguments bundle.
     */
    val parentModelIntegrationId: String
        get() = requireNotNull(arguments?.getString("integrationId", ""))

    override fun initView(view: View) {
        rvProducts = view.findViewById(R.id.rvRelatedProducts)
        rvProducts.adapter = relatedProductsAdapter
        // Item animations are off, so frequent row updates redraw in place.
        rvProducts.itemAnimator = null

        if (deviceResources.value.isTablet()) {
            // Tablets get two columns with matching spacing and a tablet divider, while phones get
            // one column with a plain divider.
            rvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
            rvProducts.applyGridHorizontalSpacing(R.dimen.list_grid_span_spacing, 2)
            rvProducts.applyTabletRelatedProductsListDivider(R.drawable.divider_line)
        } else {
            rvProducts.layoutManager = LinearLayoutManager(requireContext())
            rvProducts.applyDivider(R.drawable.divider_line)
        }

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(GuidesClickHandler(this, 0))
        progress = view.findViewById(R.id.progress)
        downloadAllButton = view.findViewById(R.id.downloadAllButton)
        downloadAllProgress = view.findViewById(R.id.downloadAllProgress)
        downloadAllProgressBar = view.findViewById(R.id.downloadAllProgressBar)
        downloadAllProgressText = view.findViewById(R.id.downloadAllProgressText)
        downloadAllCanceling = view.findViewById(R.id.downloadAllCanceling)
        downloadAllComplete = view.findViewById(R.id.downloadAllComplete)
        // A tap on the running progress stops the batch, a tap on the button starts one.
        downloadAllProgress.setOnClickListener(GuidesClickHandler(this, 1))
        downloadAllButton.setOnClickListener(GuidesClickHandler(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener to open related projects
        viewModel.openRelatedProjectEventLiveData.observe(viewLifecycleOwner, FunctionObserver(DownloadStateHandler(this, 0)))
        // The collector runs in the view's lifecycleScope and is cancelled with the view, so it
        // never updates views that are gone.
        viewLifecycleOwner.lifecycleScope.launch { collectBatchStatus() }
    }

}
