/*
 * Hosts the guides tab's views and turns presenter calls into view changes. onViewCreated builds
 * the card adapter, sets up the Compose reroute and accessories dialogs and starts the download
 * collectors. Only then does it attach the presenter and ask it for the first data. From then on
 * the presenter calls the GuidesView methods, which set text and visibility on the binding, pass
 * card lists and download states to the CardAdapter, or open screens over the tab. The binding and
 * cardAdapter exist only between onCreateView and onDestroyView, so methods that touch views use
 * null-safe calls and do nothing while there is no view.
 */
package com.galvelio.mobile.screen.guides

import accessories.dialog.ViewAccessoriesDialog
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.download4.DownloadCallback
import app.download5.DownloadDescription
import app.download5.DownloadEvent
import app.downloads.RelatedProductItem
import app.guides.RelatedProductsFragment
import app.guides.relatedproducts.RelatedProductsViewHolder
import app.mapper.ProductCacheApi
import app.receipt2.ReceiptCameraFragment
import app.receipt2.ReceiptFragmentFactory
import app.product.navigation.ProductDetailsNavigator
import app.product3.ProductFragmentFactory
import app.productinfo.ProductOverviewViewModel
import app.ui.binding.GuidesFragmentBinding
import app.ui.listeners.DownloadActionListener
import app.ui.listeners.ItemClickListener
import account.RatingDialogHelper
import account.UnsupportedDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.features.termsofuse.TermsOfUseActivity
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.guides.rerouting.RerouteDialog
import com.galvelio.mobile.screen.nps.NPSFragment
import com.galvelio.mobile.screen.nps.TemporaryActionFragment
import com.galvelio.mobile.screen.player.FakeActivity
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.screen.rating.WelcomeRatingFragment
import com.galvelio.mobile.screen.tool.ToolListFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import partslist.PartsListFragment
import api.dto.ProductDTO
import app.di2.ButtonAction
import downloadstate.DownloadService
import events.ChangeListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import relatedproducts.RelatedProductListener

/**
 * The guides (instructions) tab of the product hub: the procedure cards, the receipts and review
 * cards and the related-projects card, download and start of an assembly, the status warnings and
 * the reroute popup. The presenter drives it through [GuidesView]; it is added by
 * ProductInfoFragment with the hub's own arguments.
 */
class GuidesFragment : InstructionFragment(), GuidesView, DownloadCallback {

    /**
     * These are JVM statics, so a value written by one GuidesFragment stays for every later
     * instance in the process until the next write.
     */
    companion object {
        /** Card height shared by the card holders; 0 until measured. */
        @JvmStatic var cardHeight: Int = 0
        /** Height of the cards' scroll container; 0 until laid out. */
        @JvmStatic var nestedScrollViewHeight: Int = 0

        /**
         * These are the argument keys the lazy properties below read; a missing PRODUCT_ID reads
         * as 0 and missing strings read as empty.
         */
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        private const val SOURCE_KEY = "SOURCE_KEY"
        private const val KEY_MODEL_NUMBER_SELECTED = "KEY_MODEL_NUMBER_SELECTED"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; presenter callbacks that arrive
     * outside that window find null and change nothing.
     */
    var binding: GuidesFragmentBinding? = null
        private set

    /**
     * Lazy, so each is read on first use; requireArguments throws if the fragment was created
     * without arguments, and onCreate's first line is the first read of productIntegrationId.
     */
    private val productId: Int by lazy { requireArguments().getInt(PRODUCT_ID) }
    private val productIntegrationId: String by lazy { requireArguments().getString(PRODUCT_INTEGRATION_ID).orEmpty() }
    private val source: String by lazy { requireArguments().getString(SOURCE_KEY).orEmpty() }

    /**
     * Resolved on first access, usually attachView in onViewCreated unless the disclaimer result
     * arrives first; the three parameters go in the order source, productId, productIntegrationId.
     */
    private val presenter: GuidesPresenter by inject { parametersOf(source, productId, productIntegrationId) }
    /**
     * Scoped to the activity, so this tab shares it with the hub and other fragments there; the
     * accessories dialog state is read from it.
     */
    val viewModel: ProductOverviewViewModel by activityViewModel()
    /**
     * Scoped to this fragment; it provides the reroute state and the target-product events
     * collected in onViewCreated.
     */
    private val guidesViewModel: GuidesViewModel by viewModel()
    private val productRepository: ProductCacheApi by inject()
    private val workerManagerHelper: DownloadService by inject()
    val relatedProductsRepository: app.project.sync.ProductCache by inject()
    private val productDetailsNavigator: ProductDetailsNavigator by inject()
    private val preferences: app.accessories4.BiltPreferences by inject()

    /**
     * Set in initCardAdapter and cleared in onDestroyView; every use below is null-safe, so card
     * updates that arrive without a view are dropped.
     */
    var cardAdapter: CardAdapter? = null
        private set
    /** The model the related-projects card lists products of. */
    var parentModelIntegrationId: String = ""
        private set

    /**
     * Looked up by tag on each read; it is null when the hub isn't in parentFragmentManager under
     * its class name, and then the header updates below reach only this tab's own views.
     */
    val productInfoFragment: ProductInfoFragment?
        get() = parentFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) as? ProductInfoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // GuidesViewModel reads the product from its saved state under this key.
        requireArguments().putString("KEY_PRODUCT_INTEGRATION_ID", productIntegrationId)
        // The key is written into the arguments bundle itself, which the fragment saves and
        // restores, so it is there again after recreation.
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so it outlives view
        // recreation and only delivers results while the fragment is at least started.
        parentFragmentManager.setFragmentResultListener(
            PdfWebViewFragment.PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY, this
        ) { _, bundle ->
            // Accepting the disclaimer opens the assembly; closing it leaves the tab as it is.
            if (!bundle.getBoolean(PdfWebViewFragment.NOT_ACCEPTED_AND_CLOSED_DISCLAIMER_KEY, false)) {
                presenter.openAssembly()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GuidesFragmentBinding.inflate(inflater, container!!, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the rest of the setup skip null checks; without a binding nothing is
        // set up.
        val binding = binding ?: return
        // The adapter is in place before the presenter is attached and asked for cards below;
        // onUpdateCards would drop a list while cardAdapter is null.
        initCardAdapter(binding)
        binding.startButton?.setOnClickListener { presenter.onStartFloatingButtonClicked() }
        binding.shareButton?.setOnClickListener { showSharingDialog(productIntegrationId) }
        binding.rerouteCompose.apply {
            // The composition is disposed with the view's lifecycle, so the state collection stops
            // at onDestroyView and a new view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = guidesViewModel.rerouteState.collectAsState()
                RerouteDialog(state = state.value, onItemClick = guidesViewModel::onTargetProductClick)
                // Set by checkShouldOpenAccessoriesDialog (the rating/NPS rules); "view" goes to the hub's accessories tab.
                ViewAccessoriesDialog(viewModel.accessoriesDialogState, viewModel::onDismissAccessoriesDialog, {
                    viewModel.onViewAccessoriesDialogClicked()
                    // This uses replace rather than add, with no back stack entry: the fragments
                    // in the container are swapped for the product screen, and back does not
                    // return to this tab.
                    parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                        ProductFragmentFactory.newInstance(productId, productIntegrationId)).commitAllowingStateLoss()
                }, viewModel::onLaterAccessoriesDialogClicked)
            }
        }
        // Both collectors run in the view lifecycle's scope, so they end at onDestroyView and each
        // new view starts one fresh pair.
        viewLifecycleOwner.lifecycleScope.launch {
            // A new handler is built for each emitted event.
            guidesViewModel.openTargetProduct.collect { RerouteHandler(this@GuidesFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This is the batch status of the related-products downloads, as opposed to the single
            // product's download observed next.
            workerManagerHelper.observeBatchDownloadStatusFlow().collect {
                RelatedProductsDownloadCollector(this@GuidesFragment)(it)
            }
        }
        // Delivers the product's own download states to this fragment's DownloadCallback methods
        // for as long as the view lives.
        workerManagerHelper.compactObserveProductDownloadStateLiveData(productId, viewLifecycleOwner, this)

        // The presenter is attached only after the adapter and observers exist; the calls that
        // follow ask it for the first data, the card list, the sharing button, the status flavors
        // and the marketing image.
        presenter.attachView(this)
        presenter.sendProductRequestIfNeeded()
        presenter.updateCards(false, false, null)
        presenter.checkSocialSharing()
        presenter.checkStatusFlavors(false)
        presenter.loadMarketImage(RequestOptions())
        guidesViewModel.checkRerouteConfig()
    }

    override fun onResume() {
        super.onResume()
        // Back from the player: its close stored the product and procedure it showed (ModelPlayerPresenter.onCloseClicked);
        // the guides rules then pick the rating or NPS pop-up, once.
        if (preferences.getInt("LAUNCHED_PRODUCT_ID") == productId) {
            // The id is reset before showing, so a later resume (such as the pop-up screen
            // closing) doesn't show it again; only the product id is cleared, while the procedure
            // id is just read.
            preferences.putInt("LAUNCHED_PRODUCT_ID", 0)
            presenter.showRatingPopupIfNeeded(productId, preferences.getInt("LAUNCHED_PROCEDURE_ID"), productIntegrationId)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached first so none of its calls reach the views while they are
        // dropped; cardAdapter and binding are then nulled because the fragment can outlive its
        // view, for instance on the back stack.
        presenter.detachView()
        bag.clear()
        cardAdapter = null
        binding = null
        super.onDestroyView()
    }

    /** Screens opened from the tab go over it in the hub's container, back returns to the tab. */
    private fun showOverTab(fragment: androidx.fragment.app.Fragment) {
        // add keeps this tab's view under the new screen; the class-name tag is what
        // findFragmentByTag lookups such as productInfoFragment rely on, and the back stack entry
        // lets back remove the screen.
        parentFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, fragment.javaClass.canonicalName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun updateModelNumberListViaViewModel() {
        viewModel.updateModelNumberList()
    }

    private fun initCardAdapter(binding: GuidesFragmentBinding) {
        // Callbacks are passed by position, so their order must follow CardAdapter's constructor.
        // parentModelIntegrationId is read when the related-projects callback runs, not when the
        // adapter is built, so later changes to it are seen.
        val adapter = CardAdapter(
            productId,
            productRepository,
            ItemClickListener<List<PurchaseListDBO>> { presenter.openPartsScreen(it) },
            ItemClickListener<List<ToolVO>> { presenter.openToolsScreen(it) },
            // Taps on single parts and tools show their tooltips inside the panes.
            {},
            {},
            // The review card: tracked, then the survey (NPS) opens over the tab.
            { openProcedureReceiptReviewScreen(); presenter.showNPSScreen() },
            { presenter.openCameraReceiptScreen() },
            { _, cardName -> presenter.onCardItemTitleClick(cardName) },
            { presenter.openRelatedProducts(parentModelIntegrationId) },
            relatedProductListener,
            { products -> downloadAllRelatedProducts(products) },
            { workerManagerHelper.stopDownloadAllRelatedProducts(notDownloadedRelatedIds()) },
            { viewModel.dismissAccessoriesTooltip() },
        )
        // A cancel is passed to all three holders of the download in turn: the download service,
        // the view model, then the presenter.
        adapter.productStateListener = object : DownloadActionListener {
            override fun onCancelDownload() {
                workerManagerHelper.stopDownload(productId)
                guidesViewModel.stopDownload(productId)
                presenter.onCancelDownload()
            }
            override fun onStartButtonClicked() = presenter.sendStartButtonGAUiAction()
            override fun onStartDownload(id: Int) = presenter.startDownload(id)
            // Passes true as the second startAssembly argument; showUpdateDialog makes the same
            // call with false.
            override fun openAssembly(id: Int) = presenter.startAssembly(id, true)
        }
        cardAdapter = adapter
        binding.rvCards.adapter = adapter
        // A swipe of the cards: the card shown when the drag starts, then the one shown once the list settles.
        binding.rvCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Pairs each drag with one settle. A fling goes DRAGGING, SETTLING, IDLE, so one swipe
            // reports the before action once and the after action once; an IDLE reached without a
            // drag, as after scrollToPosition, reports nothing.
            private var dragging = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !dragging) {
                    dragging = true
                    presenter.performAssemblingGACardSwipedActionBeforeSwipe()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragging) {
                    dragging = false
                    presenter.performAssemblingGACardSwipedActionAfterSwipe()
                }
            }
        })
    }

    /**
     * A property initializer runs at construction, so the listener already exists when
     * initCardAdapter passes it to the adapter; the numeric id is not used for opening a project.
     */
    private val relatedProductListener = object : RelatedProductListener {
        override fun onOpenRelatedProject(id: Int, integrationId: String) = presenter.prepareAndOpenRelatedProject(integrationId)
        override fun onStartDownloadClick(id: Int, integrationId: String) {
            presenter.startDownloadingRelatedProduct(id, integrationId)
            // The count is refreshed after each single start or stop so the card's download-all
            // button follows the change.
            refreshDownloadAllButtonCount()
        }
        override fun onStopDownloadClick(id: Int) {
            presenter.stopDownloadingRelatedProduct(id)
            refreshDownloadAllButtonCount()
        }
    }

    /**
     * Returns an empty list when there is no adapter, no related-projects card or no product info.
     * For example, products 11 NotDownloaded, 12 in another state and 13 NotDownloaded give [11,
     * 13], the ids handed to the stop-all callback.
     */
    private fun notDownloadedRelatedIds(): List<Int> =
        cardAdapter?.getRelatedProjectsPosition()?.let { cardAdapter?.getCardByPosition(it) }
            ?.relatedProductInfo?.products?.filter { it.status == app.downloads.NotDownloaded }
            ?.map { it.productId }.orEmpty()

    /**
     * The flag on RelatedProductsFragment is set before the downloads are queued, one
     * DownloadDescription per product in list order.
     */
    private fun downloadAllRelatedProducts(products: List<RelatedProductItem>) {
        RelatedProductsFragment.downloadAll = true
        workerManagerHelper.startMultipleProductDownloads(products.map { DownloadDescription(it.productId, it.productIntegrationId) })
    }

    /** Applies per-product download states to the related-projects card. */
    fun updateRelatedProjects(states: Map<Int, DownloadEvent>) {
        cardAdapter?.updateDataList(states)
    }

    fun refreshDownloadAllButtonCount() {
        cardAdapter?.refreshDownloadAllButtonCount()
    }

    fun showCancelingState() {
        cardAdapter?.showCancelingState()
    }

    fun onDownloadError(message: String, titleRes: Int) {
        // This two-argument overload takes a title resource, alongside DownloadCallback's
        // one-argument onDownloadError; both go to the presenter.
        presenter.onDownloadError(message, titleRes)
    }

    /** Opens the product the reroute rules point at. */
    fun openTargetProduct(productIntegrationId: String, productId: Int) {
        // Always tracked with the RELATED_PROJECTS source, whichever caller opens it,
        // openRelatedProject included.
        productDetailsNavigator.openProductDetails(
            context = requireContext(),
            source = FirebaseAnalyticsTrackerImpl.Source.RELATED_PROJECTS,
            productIntegrationId = productIntegrationId,
            productId = productId,
        )
    }

    /**
     * Goes through the presenter; the override openCameraReceiptScreen(productId) below is the one
     * that checks the camera permission.
     */
    fun openCameraReceiptScreen() = presenter.openCameraReceiptScreen()

    // DownloadCallback: the product's own instruction download.
    override fun onDownloadDone(id: Int, success: Boolean, status: Int, message: String) {
        // success is passed on as given, but the button action is always INSTALL_COMPLETE.
        presenter.onDownloadDone(id, success, ButtonAction.INSTALL_COMPLETE, status, message)
    }
    override fun onDownloadError(message: String) = presenter.onDownloadError(message)
    override fun onDownloadStopped() = presenter.onCancelDownload()
    override fun onProgress(id: Int, bytesRead: Long, totalBytes: Long) = presenter.onProgress(id, bytesRead, totalBytes)

    // GuidesView
    override fun updateProductName(productName: String) {
        // Writes the name both to the hub's header, when the hub is found, and to this tab's own
        // header.
        productInfoFragment?.updateProductName(productName)
        binding?.motion?.productName?.text = productName
    }

    override fun updateModelNumbers(modelNumbers: String?) {
        // The hub gets an empty string for null, while the text view takes the null as given.
        productInfoFragment?.updateModelNumbers(modelNumbers.orEmpty())
        binding?.motion?.modelNumber?.text = modelNumbers
    }

    override fun updateManufacturerLogo(isVisible: Boolean, manufacturerName: String) {
        productInfoFragment?.updateManufacturerLogo(isVisible, manufacturerName)
    }

    override fun showTriangleIcon() { productInfoFragment?.showTriangleIcon() }
    override fun hideTriangleIcon() { productInfoFragment?.hideTriangleIcon() }

    override fun showNoConnectionDialog() {
        // isAdded guards the dialog, which is shown on activity, and activity is null while the
        // fragment is detached.
        if (isAdded) DialogUtils.createNoConnectionDialog().show(null, activity)
    }

    override fun showOkDialog(header: Int, message: String) {
        if (isAdded) DialogUtils.createOKMessage(header, message).show(null, activity)
    }

    override fun showSelectModelDialogDownloadInstruction() {
        // The chosen model is stored before the download is started.
        showSelectModelDialog { presenter.saveModelNumber(it); presenter.downloadInstruction() }
    }

    override fun showSelectModelDialogOpenInstruction(downloadingPosition: Int, checkUpdate: Boolean) {
        showSelectModelDialog { presenter.saveModelNumber(it); presenter.openAssembly(downloadingPosition, checkUpdate) }
    }

    /** The procedure cards on screen (their download buttons show the product's download). */
    private fun procedureHolders(): List<CardProcedureViewHolder> {
        // Only views currently attached to the list are visited, so cards outside them are not
        // updated by the calls that use this list.
        val rv = binding?.rvCards ?: return emptyList()
        // The safe cast drops holders of other card types.
        return (0 until rv.childCount).mapNotNull { rv.getChildViewHolder(rv.getChildAt(it)) as? CardProcedureViewHolder }
    }

    override fun setDownloadStatus(status: ButtonAction) {
        procedureHolders().forEach { it.setStatus(status) }
        // The floating start button shows the same status as the cards.
        binding?.startButton?.status = status
    }

    override fun updateDownloadStatus(isVDSFileDownloaded: Boolean) {
        procedureHolders().forEach { it.updateDownloadStatus(isVDSFileDownloaded) }
    }

    override fun observeRelatedProjectCardDownloadStates(productIdList: List<Int>) {
        // The converter hands over the accepted states by product id.
        workerManagerHelper.observeProductDownloadStateLiveData(productIdList, viewLifecycleOwner, ChangeListener { states ->
            @Suppress("UNCHECKED_CAST")
            updateRelatedProjects(states as Map<Int, DownloadEvent>)
        })
    }

    override fun hideRelatedProductProgress(productIntegrationId: String) {
        // Rebinds every card; the integration id is not used to pick one.
        cardAdapter?.notifyDataSetChanged()
    }

    override fun updateMarketingImage(url: String, requestOptions: RequestOptions) {
        val binding = binding ?: return
        val image = binding.ivMarketingImage ?: return
        // The loader is shown before the request starts, and the listener gets the same binding;
        // Glide.with(this) ties the request to this fragment's lifecycle.
        binding.marketImageLoader?.makeVisible()
        Glide.with(this).load(url).apply(requestOptions).listener(MarketingImageLoadListener(binding)).into(image)
    }

    override fun showStartButtonForCoachMark() { binding?.startButton?.makeVisible() }
    override fun hideStartButtonForCoachMark() { binding?.startButton?.makeGone() }
    override fun showSocialSharingButton() { binding?.shareButton?.makeVisible() }
    override fun hideSocialSharingButton() { binding?.shareButton?.makeGone() }

    override fun showUnsupportedDialog(message: SpannableStringBuilder, phone: String, email: String, website: String) {
        // The message heads the dialog; below it the manufacturer's phone, email and website.
        if (isAdded) UnsupportedDialogFragment(message, phone, email, website) {}
            .show(parentFragmentManager, UnsupportedDialogFragment::class.java.canonicalName)
    }

    /** First rating flow (remote config): the rate-us dialog. */
    override fun showFirstFlowRatingPopup() {
        // The isAdded guard matters because requireContext throws on a detached fragment.
        if (isAdded) RatingDialogHelper().invoke(requireContext())
    }

    /** Second rating flow: the welcome rating screen over the tab. */
    override fun showSecondFlowRatingPopup(productId: Int) {
        showOverTab(WelcomeRatingFragment.newInstance(productId))
    }

    override fun showTermsOfUseScreen(tokenId: String) {
        // The token is passed under the extra key tokenid.
        startActivity(Intent(requireContext(), TermsOfUseActivity::class.java).putExtra("tokenid", tokenId))
    }

    override fun showFakeView() { binding?.flFakeView?.makeVisible() }
    override fun hideFakeView() { binding?.flFakeView?.makeGone() }

    override fun openPartsScreen(productId: Int, procedureId: Int) {
        val fragment = PartsListFragment().apply {
            arguments = bundleOf(
                PartsListFragment.ARGS_PART_LIST_PRODUCT_ID to productId,
                PartsListFragment.ARGS_PROCEDURE_ID to procedureId,
            )
        }
        showOverTab(fragment)
    }

    override fun openToolsScreen(toolVOList: List<ToolVO>?) {
        // A null list opens the tools screen with an empty list.
        showOverTab(ToolListFragment.newInstance(toolVOList.orEmpty()))
    }

    override fun openRelatedProducts(integrationId: String) {
        // Stored so that the adapter's related-projects callback later opens the same model.
        parentModelIntegrationId = integrationId
        showOverTab(RelatedProductsFragment.DOWNLOAD_ALL_STATE.newInstance(integrationId))
    }

    override fun openRelatedProject(productId: Int, productIntegrationId: String) {
        openTargetProduct(productIntegrationId, productId)
    }

    /** Starts the assembly: FakeActivity opens the tutorial or the model player. */
    override fun openAssembly(language: String, productId: Int, procedureId: Int, snapFilePath: String, productIntegrationId: String) {
        // The extras carry what the assembly needs: procedure, product, integration id, language
        // and snap file path.
        val intent = Intent(requireContext(), FakeActivity::class.java)
            .putExtra("PLAYER_PROCEDURE_ID", procedureId)
            .putExtra("PLAYER_PRODUCT_ID", productId)
            .putExtra("PLAYER_PRODUCT_INTEGRATION_ID", productIntegrationId)
            .putExtra("PLAYER_LANGUAGE", language)
            .putExtra("PLAYER_SNAP_FILE_PATH", snapFilePath)
        startActivity(intent)
    }

    /** The receipt camera; without the camera permission it is asked for first (the activity calls back). */
    override fun openCameraReceiptScreen(productId: Int) {
        // Without the permission, the request is made and nothing opens now; the receipt screen
        // opens only on a call made while permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
            return
        }
        // Uses this fragment's integration id together with the passed product id.
        showOverTab(ReceiptFragmentFactory().newInstance(productId, productIntegrationId))
    }

    override fun openProcedureReceiptReviewScreen() {
        // The NPS_REVIEW ordinal is passed as the first argument, together with the review card
        // name.
        presenter.onOverviewItemClicked(CardViewType.NPS_REVIEW.ordinal, FirebaseAnalyticsTrackerImpl.CardName.REVIEW.cardName)
    }

    override fun showTemporaryActionScreen() {
        showOverTab(TemporaryActionFragment.newInstance())
    }

    override fun showNPSScreen(
        modelNumber: String, productId: Int, npsExperimentConfig: NpsExperimentConfig, procedureId: Int,
        procedureName: String, isNeedShowBiltNps: Boolean, fromChooser: Boolean,
    ) {
        // Arguments go by position, including four literal false flags, so their order must match
        // NPSFragment.newInstance; a null experiment id becomes empty.
        val fragment = NPSFragment.newInstance(
            procedureId, modelNumber, procedureName, false, productId, npsExperimentConfig.isFirstExperimentGroup,
            npsExperimentConfig.experimentId.orEmpty(), false, isNeedShowBiltNps, false, fromChooser,
        )
        showOverTab(fragment)
    }

    override fun showDisclaimerScreen(url: String, procedureName: String, productIntegrationId: String) {
        showOverTab(PdfWebViewFragment.newInstance(url, procedureName, productIntegrationId))
    }

    override fun checkShouldOpenAccessoriesDialog() {
        viewModel.checkShouldOpenAccessoriesDialog()
    }

    override fun showUpdateDialog(procedurePosition: Int) {
        // No dialog is shown here; the call goes straight to startAssembly with false as the
        // second argument.
        presenter.startAssembly(procedurePosition, false)
    }

    override fun onStartDownloading(productId: Int, value: Long, total: Long, cardDownloadingPosition: Int, productIntegrationId: String) {
        // value and total are not used. The download is queued with the card position, and the
        // buttons switch to DOWNLOADING at once, before any progress arrives.
        workerManagerHelper.startSingleProductDownload(
            DownloadDescription(productId, productIntegrationId, cardPosition = cardDownloadingPosition)
        )
        setDownloadStatus(ButtonAction.DOWNLOADING)
    }

    override fun updateDownloadProgress(value: Long, total: Long) {
        procedureHolders().forEach { it.updateDownloadProgress(value, total) }
        binding?.startButton?.updateProgress(value, total)
    }

    override fun onUpdateCards(cardList: List<Card>, isVDSFileDownloaded: Boolean) {
        // For example, a RELATED_PROJECTS card whose first product has parentModelIntegrationId M1
        // gives the static holder list the card's products and sets the field to M1. With no such
        // card, no info or an empty list, both stay as they were.
        cardList.firstOrNull { it.viewType == CardViewType.RELATED_PROJECTS }
            ?.relatedProductInfo?.products?.also { RelatedProductsViewHolder.setRelatedProductItemList(it) }
            ?.firstOrNull()?.parentModelIntegrationId
            ?.let { parentModelIntegrationId = it }
        cardAdapter?.updateData(cardList)
        // The first list built since the app started ends with a spacer card; it goes before the cards are laid out, so
        // the positions a card's action records ("get") match the lists built later.
        presenter.removeEmptyCard()
    }

    override fun preloadImage(url: String) {
        // Empty URLs and detached fragments are skipped; preload only warms Glide's cache and
        // shows nothing.
        if (url.isNotEmpty() && isAdded) Glide.with(this).load(url).preload()
    }

    override fun performGettingCardName(cardNameAndReversedPosition: (Int, String) -> Unit) {
        val adapter = cardAdapter ?: return
        val rv = binding?.rvCards ?: return
        // The card that settled is the one the list shows the most of (the card before may still show a strip at the start
        // of the screen); the list is laid out reversed, so its place counted from that start is the reversed position.
        val position = (0 until rv.childCount).map(rv::getChildAt).maxByOrNull { minOf(it.right, rv.width) - maxOf(it.left, 0) }
            ?.let(rv::getChildAdapterPosition) ?: return
        // For example, with 5 cards and the settled card at adapter position 1, the callback gets
        // 4. Review, receipt and related-projects cards map to tracker names, and other types pass
        // their enum name; with no child views nothing is reported.
        adapter.getCardByPosition(position)?.let { cardNameAndReversedPosition(adapter.itemCount - position, when (it.viewType) {
            CardViewType.NPS_REVIEW -> FirebaseAnalyticsTrackerImpl.CardName.REVIEW.cardName
            CardViewType.RECEIPT -> FirebaseAnalyticsTrackerImpl.CardName.SAVE_RECEIPT.cardName
            CardViewType.RELATED_PROJECTS -> FirebaseAnalyticsTrackerImpl.CardName.RELATED_PROJECTS.cardName
            else -> it.viewType.name
        }) }
    }

    override fun updateTextFloatingStartButton(textStartFloatingButton: String) {
        binding?.startButton?.startAssembly?.text = textStartFloatingButton
    }

    override fun enableFloatingStartButton() { binding?.startButton?.isEnabled = true }
    override fun disableFloatingStartButton() { binding?.startButton?.isEnabled = false }
    override fun updateStateFloatingStartButton() { presenter.updateStartButton() }
    override fun hideGuidesCoordinator() { binding?.guidesCoordinator?.makeGone() }

    override fun updateOverviewItemList(cardList: List<Card>, hasReceipt: Boolean, hasReview: Boolean) {
        // Only the list is used here; hasReceipt and hasReview don't change what is shown.
        cardAdapter?.updateData(cardList)
    }

    override fun showOverviewPageAndOpenAssembly(downloadingPosition: Int, checkUpdate: Boolean) {
        // scrollToPosition only requests the scroll; the assembly opens without waiting for
        // layout.
        binding?.rvCards?.scrollToPosition(downloadingPosition)
        presenter.openAssembly(downloadingPosition, checkUpdate)
    }

    override fun removeEmptyCardInAdapter() { cardAdapter?.removeEmptyCard() }

    override fun showOverviewPageAndPerformDownloading(position: Int) {
        binding?.rvCards?.scrollToPosition(position)
        // As showOverviewPageAndOpenAssembly: the gated action itself (startDownload would ask for the overview page again).
        presenter.downloadInstruction()
    }

    override fun showOverviewPageFromCardTitle() { binding?.rvCards?.scrollToPosition(0) }

    override fun showNpsChooser(productId: Int, procedureId: Int, productIntegrationId: String) {
        // Hands the ids straight to the presenter's openNpsFromChooser; this method draws nothing
        // itself.
        presenter.openNpsFromChooser(productId, procedureId, productIntegrationId)
    }

    override fun showDeactivatedFragment() { binding?.deactivatedGroup?.root?.makeVisible() }
    override fun hideDeactivatedFragment() { binding?.deactivatedGroup?.root?.makeGone() }

    override fun showPhoneWholeInformation() { binding?.rvCards?.makeVisible() }
    override fun hidePhoneWholeInformation() { binding?.rvCards?.makeGone() }
    /**
     * The warning's group and its text are shown and hidden together.
     */
    override fun showPhoneWarning() { binding?.warningGroup?.makeVisible(); binding?.warningText?.makeVisible() }
    override fun hidePhoneWarning() { binding?.warningGroup?.makeGone(); binding?.warningText?.makeGone() }
    override fun showPhoneUnlistedText() { binding?.unlistedText?.makeVisible() }
    override fun hidePhoneUnlistedText() { binding?.unlistedText?.makeGone() }
    override fun showPhoneUnlistedImage() { binding?.unlistedImage?.makeVisible() }
    override fun hidePhoneUnlistedImage() { binding?.unlistedImage?.makeGone() }
    override fun updatePhoneWarning(message: String) { binding?.warningText?.text = message }

    override fun updateDeactivatedProductName(name: String) { binding?.deactivatedGroup?.deactivatedProductName?.text = name }
    override fun updateDeactivatedModelNumber(modelNumber: String) { binding?.deactivatedGroup?.deactivatedModelNumber?.text = modelNumber }
    /**
     * Unlike updateMarketingImage, this load has no loader and no listener.
     */
    override fun updateDeactivatedMarketingImage(url: String, requestOptions: RequestOptions) {
        val image = binding?.deactivatedGroup?.deactivatedMarketingImage ?: return
        Glide.with(this).load(url).apply(requestOptions).into(image)
    }
    override fun updateDeactivatedWarning(message: String) { binding?.deactivatedGroup?.deactivatedMessage?.text = message }
    override fun updateDeactivatedPhone(phone: String) { binding?.deactivatedGroup?.deactivatedPhone?.text = phone }
    override fun updateDeactivatedEmail(email: String) { binding?.deactivatedGroup?.deactivatedEmail?.text = email }
    override fun updateDeactivatedWebsite(website: String) { binding?.deactivatedGroup?.deactivatedWebsite?.text = website }

    // Tablet layouts show the same views as phones in this tab.
    override fun showTabletWholeInformation() = showPhoneWholeInformation()
    override fun hideTabletWholeInformation() = hidePhoneWholeInformation()
    override fun showTabletWarning() = showPhoneWarning()
    override fun hideTabletWarning() = hidePhoneWarning()
    override fun showTabletUnlistedText() = showPhoneUnlistedText()
    override fun hideTabletUnlistedText() = hidePhoneUnlistedText()
    override fun showTabletUnlistedImage() = showPhoneUnlistedImage()
    override fun hideTabletUnlistedImage() = hidePhoneUnlistedImage()
    override fun updateTabletWarning(message: String) = updatePhoneWarning(message)

    override fun updateProductData(productDBO: ProductDBO, productDTO: ProductDTO) {
        // Only the name is taken from the product data; productDTO is not used here.
        updateProductName(productDBO.productName)
    }
}
