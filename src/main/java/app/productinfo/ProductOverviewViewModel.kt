/*
 * Backs the overview screen of a product's info section. It reads the locally cached product by
 * its integration id and exposes overview cards and model numbers through LiveData. Tab, dialog,
 * tooltip and feedback sheet state go out through StateFlows. The navigation panel is built at
 * construction and again whenever updateData swaps the product ids, and each tab's marked flag
 * comes from the accessories notification, the downloaded file and the product's disclaimer,
 * receipt and registration flags. Click handlers close dialogs, clear notifications, recompute
 * marks and select tabs in a fixed order, mostly inside viewModelScope coroutines, so their
 * results land asynchronously.
 */
package app.productinfo

import app.accessory4.AccessoryManager as AccessoriesManager
import accessories.dialog.ViewAccessoriesDialogState
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.screen.guides.CardViewType
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.CardName
import com.galvelio.mobile.utils.LabsModeModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notifications.NotificationsManager
import pd.NotificationType
import app.accessories4.BiltPreferences
import app.product.Product
import app.mapper.ProductCacheApi
import app.product.status.AccessoriesSource
import app.analytics.PatPhase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.session.AccountManager
import ui.tabs.MarkType
import ui.tabs.TabState

/**
 * Product Overview in Product Info section, which contains an Overview Tab of product info.
 * Handles fetching of product info details and cards, and screen actions
 */
class ProductOverviewViewModel(
    private val isProMode: Boolean,
    internal var productID: Int,
    internal var productSkuID: String,
    internal var modelNumber: String,
    internal val productDao: ProductDAO,
    private val npsReviewStatusDao: NpsReviewStatusDao,
    val accessoriesRepository: AccountManager,
    val labsModeModule: LabsModeModule,
    internal val notificationRepository: BiltPreferences,
    internal val overviewRepository: AnalyticsTracker,
    private val productRepository: ProductCacheApi,
    internal val featureToggles: AccessoriesSource,
    private val dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    internal val notificationScheduler: NotificationsManager
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Holds the overview cards in reversed stage order; the items are mutable and are changed in
     * place by updateOverviewItemsStatus and updateIsHerePosition.
     */
    private val _overviewItemListLD by lazy { MutableLiveData<List<BaseFbaCardState>>() }
    val overviewItemListLD: LiveData<List<BaseFbaCardState>>
        get() = _overviewItemListLD

    internal val _modelNumberListLD by lazy { MutableLiveData<List<ModelNumberItemData>>() }
    val modelNumberListLD: LiveData<List<ModelNumberItemData>>
        get() = _modelNumberListLD

    private val registrationUniversalListLiveData by lazy { MutableLiveData<RegistrationUniversalListState>() }
    val registrationUniversalList: LiveData<RegistrationUniversalListState>
        get() = registrationUniversalListLiveData

    /**
     * Closing the dialog keeps the other fields through copy, while opening it replaces the whole
     * state with a fresh one.
     */
    internal val mutableAccessoriesDialogState: MutableStateFlow<ViewAccessoriesDialogState> =
        MutableStateFlow(ViewAccessoriesDialogState())
    val accessoriesDialogState: StateFlow<ViewAccessoriesDialogState> =
        mutableAccessoriesDialogState.asStateFlow()

    internal val mutableAccessoriesTooltipState: MutableStateFlow<AccessoriesTooltipState> =
        MutableStateFlow(AccessoriesTooltipState())
    val accessoriesTooltipState: StateFlow<AccessoriesTooltipState> =
        mutableAccessoriesTooltipState.asStateFlow()

    /**
     * Tabs of the navigation panel, each carrying its own activated and marked flags; an empty
     * list hides the panel.
     */
    internal val mutableNavigationPanelState: MutableStateFlow<List<TabState>> =
        MutableStateFlow(emptyList())
    val navigationPanelState = mutableNavigationPanelState.asStateFlow()

    private val mutableFeedbackBottomSheetState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val feedbackBottomSheetState = mutableFeedbackBottomSheetState.asStateFlow()

    init {
        // The panel is built as soon as the view model exists, using the ids passed to the
        // constructor.
        updateNavigationPanel()
    }

    internal suspend fun getProductName(): String {
        val product =
            productRepository.getLocalProductByProductIntegrationIdSuspend(productSkuID)
                .getOrNull()
        val status = product?.status
        val productName = product?.productName ?: ""
        // Unpublished products show their status in front of the name
        if (status != "PUBLISHED" && status != "PRO_PUBLISHED" && !labsModeModule.isHideStatus()) {
            // For example, status "DRAFT" and name "Chair" return "[DRAFT] Chair", while the labs
            // mode hide-status flag drops the prefix.
            return String.format("[%s] %s", status, productName)
        }
        return productName
    }

    internal suspend fun hasAccessories(): Boolean {
        val modelIntegrationId =
            productRepository.getLocalProductByProductIntegrationIdSuspend(productSkuID)
                .getOrNull()?.modelIntegrationId ?: ""
        // The model integration id is read from the cached product before the accessories manager
        // is asked, and that check also updates the manager's cache.
        return AccessoriesManager.checkIfHasAccessoriesAndUpdateCache(productSkuID, modelIntegrationId)
    }

    internal fun isVDSFileDownloaded(): Boolean {
        return productRepository.isVDSFileDownloadedByProductIntegrationId(productSkuID)
    }

    internal fun trackAccessoriesTabShownEvent() {
        // The pro-mode screen name is passed in the slot the tracking method names modelNumber.
        val screenName = if (isProMode) "P : Accessories" else "Accessories"
        accessoriesTabShown(productSkuID, screenName)
    }

    internal suspend fun updateNavigationPanelMarks(tabs: List<TabState>): List<TabState> {
        // Computed once so every tab is judged against the same value; with an accessories
        // notification pending, ACCESSORIES is marked and REGISTRATIONS and DOCUMENTS are cleared
        // without their own checks running.
        val showAccessoriesMark = shouldShowAccessoriesNotification()
        // While the accessories tab is marked, the registrations and documents tabs are not
        return tabs.map { tab ->
            when (tab.tabType) {
                // Instruction tabs keep whatever marked flag they already had.
                MarkType.INSTRUCTION -> tab
                MarkType.ACCESSORIES -> tab.copy(marked = showAccessoriesMark)
                MarkType.REGISTRATIONS -> if (showAccessoriesMark) {
                    tab.copy(marked = false)
                } else {
                    tab.copy(marked = shouldShowRegistrationPrompt())
                }
                MarkType.DOCUMENTS -> if (showAccessoriesMark) {
                    tab.copy(marked = false)
                } else {
                    tab.copy(marked = shouldShowVdsDisclaimer())
                }
            }
        }
    }

    suspend fun getLocalProduct(): Product? {
        val productResult =
            productRepository.getLocalProductByProductIntegrationIdSuspend(productSkuID)
                .getOrNull()
        return productResult
    }

    fun accessoriesTabShown(productSkuID: String, modelNumber: String) {
        viewModelScope.launch { trackPatShown(productSkuID, modelNumber) }
    }

    fun selectTab(activatedTab: MarkType) {
        // Selecting an already active tab emits nothing; otherwise the chosen tab becomes the only
        // activated one, and a type absent from the panel leaves every tab deactivated.
        val tab = mutableNavigationPanelState.value.firstOrNull { it.tabType == activatedTab }

        if (tab == null || !tab.activated) {
            mutableNavigationPanelState.update {
                it.map { tabState ->
                    if (tabState.tabType == activatedTab) {
                        tabState.copy(activated = true)
                    } else {
                        tabState.copy(activated = false)
                    }
                }
            }
        }
    }

    suspend fun shouldShowAccessoriesNotification(): Boolean {
        val hasActiveAccessoriesNotification = notificationScheduler.hasActiveNotificationForProduct(productID, NotificationType.ACCESSORIES_AVAILABLE)
        // The mark needs an active ACCESSORIES_AVAILABLE notification for productID and no stored
        // no-tab flag for the SKU; either check failing yields false.
        return hasActiveAccessoriesNotification && !notificationRepository.hasIxveNoTabNotification(productSkuID)
    }

    fun checkShouldOpenAccessoriesDialog() {
        viewModelScope.launch {
            if (shouldShowAccessoriesNotification()) {
                // Opening builds a new state whose only set field is isShow.
                mutableAccessoriesDialogState.value = ViewAccessoriesDialogState(
                    isShow = true
                )
                // The pop-up names the product (UpdateProductNameCoroutine.kt).
                updateProductName()
            }
        }
    }

    fun closeAccessoriesDialog() {
        mutableAccessoriesDialogState.value = mutableAccessoriesDialogState.value.copy(isShow = false)
    }

    suspend fun shouldShowVdsDisclaimer(): Boolean {
        // A product missing from the cache shows no disclaimer mark; otherwise the file must be
        // downloaded, the disclaimer accepted, and the product must have no receipt and not be
        // pro.
        val product = getLocalProduct() ?: return false
        return productRepository.isVDSFileDownloadedByProductIntegrationId(productSkuID) &&
            product.isDisclaimerAccepted && !product.isHasReceipt && !product.isPro
    }

    fun dismissAccessoriesTooltip() {
        mutableAccessoriesTooltipState.value = mutableAccessoriesTooltipState.value.copy(isShow = false)
    }

    suspend fun shouldShowRegistrationPrompt(): Boolean {
        // Same gate as the disclaimer, except the deciding flag is whether the product is
        // registered.
        val product = getLocalProduct() ?: return false
        return productRepository.isVDSFileDownloadedByProductIntegrationId(productSkuID) &&
                product.isDisclaimerAccepted && !product.isHasRegisteredProduct
    }

    fun hideBottomSheet() {
        mutableFeedbackBottomSheetState.update {
            false
        }
    }

    fun hideNavigationPanel() {
        mutableNavigationPanelState.update { emptyList() }
    }

    fun hideRegistrationsTabs() {
        mutableNavigationPanelState.update {
            it.toMutableList().apply {
                // Removes every registrations tab and keeps the order and state of the rest.
                removeIf { tabState ->
                    tabState.tabType == MarkType.REGISTRATIONS
                }
            }
        }
    }

    fun onAccessoriesTabClick() {
        viewModelScope.launch {
            // Clear notification for product accessories tab
            notificationRepository.removeAccessoriesTabNotificationForProduct(productSkuID)
            // The order is: clear the tab notification, refresh marks, record the list-open phase,
            // activate the tab, then track its display; updateMarks and
            // trackAccessoriesTabShownEvent each launch their own coroutine, so they finish after
            // this one moves on.
            updateMarks()
            overviewRepository.track(PatPhase.PAT_OPEN_LIST, featureToggles(productSkuID), productSkuID, "P : Accessories")
            selectTab(MarkType.ACCESSORIES)
            trackAccessoriesTabShownEvent()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any Rx subscriptions gathered in disposables when the view model is destroyed.
        disposables.clear()
    }

    fun onCloseProductDetails() {
        viewModelScope.launch {
        }
    }

    fun onDismissAccessoriesDialog() {
        closeAccessoriesDialog()
    }

    fun onDocumentsTabClick() {
        selectTab(MarkType.DOCUMENTS)
    }

    fun onInstructionsTabClick() {
        selectTab(MarkType.INSTRUCTION)
    }

    fun onLaterAccessoriesDialogClicked() {
        closeAccessoriesDialog()
        // A reminder is scheduled only when the SKU has no stored no-tab flag; the product lookup
        // goes through the DAO on the calling thread.
        if (!notificationRepository.hasIxveNoTabNotification(productSkuID)) {
            val product = productDao.queryProductByProductIntegrationId(productSkuID)
            val manufactureName = product?.manufacturer?.manufactureName ?: ""
            val modelNumber = product?.modelNumber
            val assemblyVersion = product?.currentAssemblyVersion ?: -1

            // The label joins manufacturer, product name and model number with spaces, e.g. "Maker
            // Chair X1"; a missing product gives -1 as the assembly version.
            notificationScheduler.generateAccessoriesAvailableNotification(
                productID = productID,
                modelNumber = String.format("%s %s %s", manufactureName, product?.productName, modelNumber),
                currentAssemblyVersion = assemblyVersion
            )

            // Recomputes tab marks so the newly scheduled notification can mark the accessories
            // tab.
            updateMarks()
        }
    }

    fun onRegistrationsTabClick() {
        selectTab(MarkType.REGISTRATIONS)
    }

    fun onViewAccessoriesDialogClicked() {
        closeAccessoriesDialog()
        // Closing first hides the dialog at once, while the tab flow continues in its coroutine.
        onAccessoriesTabClick()
    }

    fun showBottomSheet() {
        mutableFeedbackBottomSheetState.update {
            true
        }
    }

    fun updateAccessoriesTooltipState() {
        viewModelScope.launch(dispatcher) {
            // Shows the tooltip once per product: the SKU is added to the stored list on first
            // sight, so later calls find it and hide the tooltip; products without accessories
            // always hide it.
            if (hasAccessories() && !notificationRepository.containsProductInAccessoriesList(productSkuID)) {
                notificationRepository.addProductToAccessoriesList(productSkuID)
                mutableAccessoriesTooltipState.update {
                    AccessoriesTooltipState(isShow = true)
                }
                return@launch
            }
            mutableAccessoriesTooltipState.update { it.copy(isShow = false) }
        }
    }

    /** The activity hands over the product it shows (its intent's id, integration id and source); the tabs follow it. */
    fun updateData(
        productId: Int,
        productIntegrationId: String,
        source: String
    ) {
        // The new ids must be set before the panel rebuild, because the rebuild and later lookups
        // read these fields.
        productID = productId
        productSkuID = productIntegrationId
        modelNumber = source
        updateNavigationPanel()
    }

    fun updateIsHerePosition(currentVersionImport: Int, countAll: Int) {
        // With zero cards counted, nothing is changed.
        countAll.takeIf { it != 0 }?.let {
            // The list is reversed, so the version is counted from the end: countAll 5 and
            // currentVersionImport 1 give index 3, that card gets isHere true and every other card
            // false, and an index outside the list clears them all.
            val currentVersion = countAll - currentVersionImport - 1
            _overviewItemListLD.value?.forEachIndexed { index, observableList ->
                observableList.isHere = index == currentVersion
            }
        }
    }

    fun updateMarks() {
        viewModelScope.launch {
            // The marks are computed from the tabs present when this coroutine runs; only the
            // marked flags are then applied to the current tabs.
            val markedTabs = updateNavigationPanelMarks(mutableNavigationPanelState.value)
            // Merging by type keeps tabs that were added or removed in the meantime; a tab without
            // a computed counterpart keeps its mark.
            mutableNavigationPanelState.update { current ->
                current.map { tab ->
                    markedTabs.firstOrNull { it.tabType == tab.tabType }
                        ?.let { tab.copy(marked = it.marked) } ?: tab
                }
            }
        }
    }

    fun updateModelNumberList(command: String = "") {
        // The list is posted from the main scope (LiveData); command is the selected model number.
        viewModelScope.launch {
            // Nothing is posted when the product is not cached.
            getLocalProduct()?.let { loadModelNumberList(it, command) }
        }
    }

    fun updateNavigationPanel() {
        // Called from init and updateData; the panel content arrives only when the launched
        // coroutine finishes.
        viewModelScope.launch { buildNavigationMarks() }
    }

    fun updateOverviewItemsStatus() {
        viewModelScope.launch(dispatcher) {
            // A product missing from the cache leaves the cards untouched; a missing review record
            // counts as not reviewed.
            productRepository.getLocalProductByProductIntegrationIdSuspend(productSkuID).getOrNull()
                ?.let { product ->
                    val reviewed = npsReviewStatusDao.getNpsReviewStatusByProductId(productID)?.isReviewed ?: false
                    // Items are changed in place: the receipt card takes the product's receipt flag,
                    // the review card its stored review status.
                    _overviewItemListLD.value?.forEach {
                        // Only the item fields change and no new list is set on the LiveData, so
                        // observers see the change only on their next read or update.
                        when (it) {
                            is ReceiptItem -> it.hasReceipt = product.isHasReceipt
                            is ReviewItem -> it.hasReviewed = reviewed
                            else -> Unit
                        }
                    }
                }
        }
    }

    fun updateOverviewList(stages: List<Card>, receiptSkipped: Boolean, reviewSkipped: Boolean) {
        // Cards of type EMPTY are dropped before mapping and the rest are reversed, so stages A,
        // B, C become cards C, B, A.
        val items = stages
            .filter { it.viewType != CardViewType.EMPTY }
            .map { model ->
                when (model.viewType) {
                    CardViewType.PROCEDURE -> {
                        val procedureDTO = model.cardProcedure?.procedureDTO
                        val procedureName = procedureDTO?.getProcedureName() ?: "Assembly"
                        val stepCount = procedureDTO?.getStepsCount() ?: 0
                        // selectedStepIndex is zero-based, so index 2 shows as step 3; without a
                        // procedure the card shows step 0 of 0 under the name Assembly.
                        val currentStep = procedureDTO?.let { it.selectedStepIndex + 1 } ?: 0
                        CardItem(
                            procedureName,
                            stepCount,
                            currentStep
                        )
                            .apply {
                                fbaCardName = procedureName
                            }
                    }
                    CardViewType.RECEIPT -> ReceiptItem(receiptSkipped).apply {
                        fbaCardName = CardName.SAVE_RECEIPT.cardName
                    }
                    CardViewType.NPS_REVIEW -> ReviewItem(reviewSkipped).apply {
                        fbaCardName = CardName.REVIEW.cardName
                    }
                    // Any other card type throws, so a new CardViewType value needs its own branch
                    // here.
                    CardViewType.RELATED_PROJECTS -> PlaceholderItem().apply { fbaCardName = CardName.RELATED_PROJECTS.cardName }
                    else -> throw IllegalStateException("$this Unknown Card's type - ${model.viewType}")
                }
            }.asReversed()
        // LiveData.value must be set on the main thread, so this method must be called there; the
        // status refresh then runs on dispatcher against the list just set.
        _overviewItemListLD.value = items
        updateOverviewItemsStatus()
    }
}
