/*
 * Holds the state of a product's documents tab: the document list with its loading flag, the
 * header status flags and whether social sharing is offered. Screen events launch one of three
 * load paths. Each reads the product by integration id, fetches receipts through linkOpener,
 * builds the list in generateDocsList and derives the header flags in handleStatusFlavors. Only
 * the first path also looks up social sharing. Both ids are read from the SavedStateHandle on
 * every access.
 */
package productinfo

import analytics5.AnalyticTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import app.sharing.AnalyticsConsent
import docs.CameraState
import docs.DocItem
import docs.DocsListState
import docs.PdfDocument
import app.download3.DisclaimerFileSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toPdfUI
import mapper.toReceiptUI
import mapper.toVideoUI
import app.product.Product
import app.productdetails.DocsFetcher
import app.receipt.Receipt
import app.mapper.ProductCacheApi
import app.sharing2.SocialSharing
import app.result2.SuccessRequestResult
import app.download3.ProductFileStore

class ProductInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val linkOpener: DocsFetcher,
    internal val resourceProvider: AppSession,
    internal val productRepository: ProductCacheApi,
    private val fileManager: DisclaimerFileSource,
    internal val analytics: AnalyticTracker,
    private val featureFlags: AnalyticsConsent
) : ViewModel() {

    /**
     * Read from saved state on each access; checkNotNull throws IllegalStateException when the key
     * is absent, failing whichever coroutine reads it.
     */
    internal val productIntegrationId: String get() = checkNotNull(savedStateHandle.get<String>("productIntegrationId"))

    /**
     * The numeric id passed to linkOpener, with the same missing-key behaviour as above.
     */
    internal val productId: Int get() = checkNotNull(savedStateHandle.get<Int>("productId"))

    private val _state = MutableStateFlow(DocsListState())
    val state : StateFlow<DocsListState> = _state.asStateFlow()

    /**
     * Starts true and is only ever set to false, once receipts load; the load paths copy it into
     * state.loading.
     */
    private val _loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loadingState : StateFlow<Boolean> = _loadingState.asStateFlow()

    private val _statusFlavorsState = MutableStateFlow(StatusFlavorsState())
    val statusFlavorsState : StateFlow<StatusFlavorsState> =  _statusFlavorsState.asStateFlow()

    /**
     * Stays false until a successful sharing lookup in loadProductDocs sets it.
     */
    private val _socialSharingState = MutableStateFlow(false)
    val socialSharingState : StateFlow<Boolean> = _socialSharingState.asStateFlow()

    /**
     * Each event launches its own coroutine, so this returns at once and repeated events can run
     * loads side by side; the last write to each flow wins.
     */
    fun onScreenEvent(option : ScreenEvent){
        when(option){
            is TrackScreenEvent -> {
                viewModelScope.launch {
                    trackScreen(option.event)
                }
            }
            // First does the full load with the sharing lookup, Second the same load without it,
            // and Third a refresh that rewrites docs only when they changed.
            ProductDetailsOption.First -> {
                viewModelScope.launch {
                    loadProductDocs()
                }
            }
            ProductDetailsOption.Second -> {
                viewModelScope.launch {
                    loadLocalProduct()
                }
            }
            ProductDetailsOption.Third -> {
                viewModelScope.launch {
                    refreshDocs()
                }
            }
            is PdfClickEvent -> {
                viewModelScope.launch {
                    trackDocScreen(option.pdf)
                }
            }
        }
    }

    /**
     * Builds the list in a fixed order: one camera row, then the disclaimer, warranty and listed
     * PDFs, then videos, then receipts.
     */
    private fun generateDocsList(receipts: List<Receipt>, product: Product): List<DocItem> {
        val docVdsHintCell = product.isHasReceipt
        // The repository is asked about the downloaded VDS file only when the product has no
        // receipt and the disclaimer is accepted; otherwise the row is unmarked.
        val showVDSRow =
            if (docVdsHintCell || !product.isDisclaimerAccepted) false else productRepository.isVDSFileDownloadedByProductIntegrationId(
                productIntegrationId
            )

        val vdsDocItems: List<DocItem> = buildList {
            val showCameraState =
                if (docVdsHintCell || !product.isDisclaimerAccepted) false else showVDSRow
            add(CameraState(/* marked = */ showCameraState, /* enabled (not locked) = */ product.isPro))
        }
        val warningsListItems: MutableList<PdfDocument> = mutableListOf()
        // Blank or missing disclaimer and warranty links are skipped; for example, an empty
        // disclaimer link, a warranty link and two listed PDFs give three entries.
        product.attribute?.disclaimerUrl?.let {
            if (it.isNotBlank()) {
                warningsListItems.add(
                    PdfDocument(
                        title = resourceProvider.getString(R.string.screen_product_info_other_warnings_title),
                        description = resourceProvider.getString(R.string.screen_product_info_other_warranty_cell_text),
                        pdfUrl = it
                    )
                )
            }
        }
        product.attribute?.warrantyUrl?.let {
            if (it.isNotBlank()) {
                warningsListItems.add(
                    PdfDocument(
                        title = resourceProvider.getString(R.string.screen_product_info_other_warranty_title),
                        description = resourceProvider.getString(R.string.screen_coach_mark_product_details_warranry_hint),
                        pdfUrl = it
                    )
                )
            }
        }
        product.attribute?.pdfList?.forEach {
            warningsListItems.add(it.toPdfUI())
        }
        val warningItems: List<DocItem> = warningsListItems
        // A video with no URL passes an empty string to the store, and a product with no video
        // list contributes nothing.
        val videoItems = product.attribute?.videoList?.map { videoListItem ->
            videoListItem.toVideoUI(
                // The bound DisclaimerFileSource is the app's ProductFileStore, which resolves the cached video.
                (fileManager as ProductFileStore).getVideoUrl(videoListItem.videoUrl ?: "", product.productId)
            )
        } ?: emptyList()

        // Every receipt gets the same saved-on subtitle.
        val receiptItems: List<DocItem> = receipts.map { receipt ->
            receipt.toReceiptUI(
                subtitle = resourceProvider.getString(R.string.screen_product_info_other_saved_on_subtitle)
            )
        }
        // For example, the camera row, three document entries, two videos and one receipt make
        // seven items.
        val docsList = vdsDocItems + warningItems + videoItems + receiptItems
        return docsList
    }

    /**
     * Launches again on the injected dispatcher; a failed product read or an exception from
     * linkOpener leaves every flow untouched, so loading stays true.
     */
    private fun loadProductDocs(){
        viewModelScope.launch(dispatcher) {
            productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).apply {
                onSuccess { product ->
                    runCatching { linkOpener(productId) }.apply {
                        onSuccess { receipt ->
                            _loadingState.emit(false)
                            _state.update {ctx->
                                ctx.copy(loading = _loadingState.value)
                            }
                            val list = generateDocsList(
                                receipt,
                                product
                            )

                            _state.update {ctx->
                                ctx.copy(docs = list)
                            }

                            handleStatusFlavors(product)

                            // The sharing lookup runs only when the flag allows it, and only after
                            // the list and status banners have been set.
                            // featureFlags is the social sharing store: an empty or failed lookup
                            // leaves sharing off.
                            val social = featureFlags.getByProductIntegrationIdNew(productIntegrationId)
                            if (social is SuccessRequestResult) {
                                handleSuccessSocialSharing(social.value)
                            }
                        }
                    }
                }
            }
        }
    }

    // Sharing is offered only for a non-empty link on a product that is neither pro nor deactivated.
    private suspend fun handleSuccessSocialSharing(socialSharing: SocialSharing) {
        // Reads the product again rather than reusing the caller's, and if that read fails the
        // flag keeps its value; for example, a non-empty link on a product that is neither pro nor
        // deactivated sets true, while a pro product sets false.
        val resultProduct = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
        if (resultProduct.isSuccess) {
            val product = resultProduct.getOrThrow()
            _socialSharingState.value =
                socialSharing.link.isNotEmpty() && !product.isPro && !product.isDeactivated
        }
    }

    /**
     * Same steps as loadProductDocs without the sharing lookup, so socialSharingState keeps
     * whatever value it already had.
     */
    private fun loadLocalProduct(){
        viewModelScope.launch(dispatcher) {
            productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).apply {
                onSuccess { product ->
                    runCatching { linkOpener(productId) }.apply {
                        onSuccess { receipt ->
                            _loadingState.emit(false)
                            _state.update {ctx->
                                ctx.copy(loading = _loadingState.value)
                            }
                            val list = generateDocsList(
                                receipt,
                                product
                            )

                            _state.update {ctx->
                                ctx.copy(docs = list)
                            }

                            handleStatusFlavors(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same load again, but the docs are written only when the new list differs element by element
     * from the current one; the status flags are recomputed either way.
     */
    private fun refreshDocs(){
        viewModelScope.launch(dispatcher) {
            productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).apply {
                onSuccess { product ->
                    runCatching { linkOpener(productId) }.apply {
                        onSuccess { receipt ->
                            _loadingState.emit(false)
                            _state.update {ctx ->
                                ctx.copy(loading = _loadingState.value)
                            }
                            val list = generateDocsList(
                                receipt,
                                product
                            )
                            if(list != _state.value.docs){
                                _state.update {ctx->
                                    ctx.copy(docs = list)
                                }
                            }
                            handleStatusFlavors(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the warning into the status flags rather than returning text. Deactivated products
     * use deactivatedStatus and others use unsupportedStatus; a null status leaves the flags as
     * they are, and a missing date is passed on as an empty string.
     */
    private fun Product.getWarningText() = when {
        isDeactivated -> {
            deactivatedStatus?.let { status ->
                _statusFlavorsState.update {ctx->
                    ctx.copy(
                        showWarningGroup = true,
                        warningText = GuidesTextUtil.getWarningText(status.date ?: "")
                    )
                }
            }
        }
        else -> {
            unsupportedStatus?.let { status ->
                _statusFlavorsState.update {ctx->
                    ctx.copy(
                        showWarningGroup = true,
                        warningText = GuidesTextUtil.getWarningText(status.date ?: "")
                    )
                }
            }
        }
    }

    /**
     * Deactivated counts as unsupported here. Every branch starts from a reset state, so no flag
     * from an earlier load is kept.
     */
    private fun handleStatusFlavors(product: Product) {
        // or is the non-short-circuit boolean or, so both properties are read; the result matches
        // ||.
        val isUnsupported = product.isDeactivated.or(product.isUnsupported)
        val isUnlisted = product.isUnlisted
        // Four cases: unsupported and unlisted shows the image plus any warning, unsupported alone
        // shows only the warning, unlisted alone shows text and image, and neither clears
        // everything. For example, a deactivated, unlisted product gets showUnlistedImage true,
        // then showWarningGroup true with its date text.
        if (isUnsupported && isUnlisted) {
            _statusFlavorsState.value = StatusFlavorsState(showUnlistedImage = true)
            // The warning must be applied after the reset above; if it were called first, the
            // assignment would wipe it.
            product.getWarningText()
        } else if (isUnsupported) {
            _statusFlavorsState.value = StatusFlavorsState()
            product.getWarningText()
        } else if (isUnlisted) {
            _statusFlavorsState.value = StatusFlavorsState(showUnlistedText = true, showUnlistedImage = true)
        } else {
            _statusFlavorsState.value = StatusFlavorsState()
        }
    }

}
