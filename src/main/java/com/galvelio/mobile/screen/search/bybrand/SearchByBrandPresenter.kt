/*
 * Drives a brand-scoped product search screen: it fetches pages of a brand's products, merges
 * them, pushes them into the view, and opens a product's details, using a local copy when it can.
 * A query goes through loadItemsByQuery, which resets paging state, then search, whose result
 * reaches handleSuccess. handleSuccess either asks for the next page or shows everything gathered
 * so far. Failures go to one of two handleError overloads, which fall back to locally stored
 * products when the device is offline. Work runs on processScheduler and view updates on
 * androidScheduler. Three disposable bags separate search, product-opening and row-refresh work so
 * that each can be cancelled on its own.
 */
package com.galvelio.mobile.screen.search.bybrand

import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDtoMapper
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.screen.search.model.SearchResult
import com.galvelio.mobile.screen.search.utils.SearchItemDataConverter
import com.galvelio.mobile.screen.search.utils.getModelNumbersFromString
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtil
import app.crashreport.BiltLoggers as BiltLoggerProvider
import app.crashreport.CrashlyticsReport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.product.Product
import app.mapper.ProductCacheApi
import app.product.navigation.ProductDetailsNavigator
import app.result2.SuccessRequestResult
import app.result.valueOrNull
import retrofit2.HttpException
import app.util4.disposedBy
import app.util4.doCompletable
import app.util4.subscribeByDefault

/**
 * adapterProductCount is read only when a final page is shown, to compare how many rows the
 * adapter holds with the server's total.
 */
class SearchByBrandPresenter(
    private val androidScheduler: Scheduler,
    private val processScheduler: Scheduler,
    private val adapterProductCount: () -> Int,
    private val brandDTO: BrandDTO,
    private val repo: SearchByBrandRepository,
) : BasePresenter<SearchByBrandView>(), KoinComponent {

    /**
     * These Koin inject() delegates are lazy, so each dependency is resolved the first time it is
     * read, not when the presenter is built.
     */
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase by inject()
    private val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase by inject()
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase by inject()
    private val updateProductModelUseCase: UpdateProductModelUseCase by inject()
    private val productRepository: ProductCacheApi by inject()
    private val analyticTracker: AnalyticTracker by inject()
    private val accessKeyRepository: AccessKeyRepository by inject()
    private val getCountryCodeUseCase: GetCountryCodeUseCase by inject()
    private val stringUtil: StringUtil by inject()
    private val productDetailsMediator: ProductDetailsNavigator by inject()
    private val labsModeModule: LabsModeModule by inject()

    /**
     * Total count reported by the most recent page response; it is updated on every page, not only
     * the first.
     */
    private var searchResultCount = 0
    private var searchResultItemsCount = 0 // Counter for all downloaded Brand products
    /**
     * True from subscription until the final page is shown, an error is handled or the request is
     * disposed.
     */
    private var isRequestSearchAlive = false
    /**
     * Set inside the product-opening chain: true when a stored local product is reused, false when
     * the product was fetched from the API. It is then passed to openProductDetails.
     */
    private var needUpdate = false
    /**
     * Zero-based page index. loadMoreItems increments it, and setStartState resets it to 0; page 0
     * is the only page that toggles the full-screen loader.
     */
    private var currentPage = 0

    /**
     * Sent with each page request. It stays null for a query's first page and is set only when a
     * non-empty result is shown.
     */
    private var searchResultSearchId: String? = null
    /**
     * Collects the items of pages that were fetched back to back until they are shown together; it
     * is reset after display, on error and on disposal.
     */
    private var localSearchResult: SearchResult = SearchResult()
    /**
     * "*" means all products of the brand. A blank value blocks pagination in loadMoreItems and in
     * handleSuccess.
     */
    private var lastSearchedQuery: String = ""

    /**
     * Built during construction, so this first read of labsModeModule resolves the Koin dependency
     * at that point.
     */
    private val itemDataConverter: SearchItemDataConverter = SearchItemDataConverter(repo, labsModeModule)
    private var clearSearchButtonInvokedDuringRequest = false

    /**
     * Returns the flag and resets it, so the value can be used only once per request.
     */
    private fun getClearSearchButtonInvokedDuringRequest(): Boolean {
        val temp = clearSearchButtonInvokedDuringRequest
        clearSearchButtonInvokedDuringRequest = false
        return temp
    }

    private val productUpdateBag = CompositeDisposable()
    private val productBag = CompositeDisposable()
    private val searchBag = CompositeDisposable()

    private fun cleanLocalSearchResult() {
        localSearchResult = SearchResult()
    }

    private fun clearProductBag() {
        productBag.clear()
    }

    /**
     * Updating SearchItemData for the item with closedProductId
     *
     * @param closedProductId - Product-id of the closed product
     */
    fun updateLastSelectedItem(closedProductId: Int, itemData: SearchItemData) {
        // Refreshes the download and progress state of a row after its product screen closes. Each
        // branch emits the same itemData object after changing it in place. The else branch never
        // emits, so the view is not updated for other row types, and errors are ignored.
        Single.create<SearchItemData> { emitter ->
            when (itemData) {
                is SearchItemData.MultipleModelNumbersItem -> {
                    val tempProductData = itemDataConverter.getTempProductData(itemData.productId)
                    // A drop-down entry counts as saved only when its model number equals the one
                    // stored for this product id.
                    val modelNumberSelectedInSP = repo.getModelNumberByProductId(itemData.productId)
                    itemData.procedureSelectedStep = tempProductData.procedureSelectedStep
                    itemData.procedureStepsCount = tempProductData.procedureStepsCount
                    itemData.dropDownItemList.forEach { inDropDownItem ->
                        inDropDownItem.isModelNumberSaved =
                            inDropDownItem.modelNumber == modelNumberSelectedInSP
                        inDropDownItem.isProductDownloaded = tempProductData.isDownloaded
                    }
                    emitter.onSuccess(itemData)
                }
                is SearchItemData.GroupedModelNumbersItem -> {
                    itemData.dropDownItemList.forEach { inDropDownItem ->
                        inDropDownItem.isProductDownloaded =
                            itemDataConverter.getTempProductData(inDropDownItem.productId).isDownloaded
                        inDropDownItem.isModelNumberSaved = (inDropDownItem.modelNumber
                            == repo.getModelNumberByProductId(inDropDownItem.productId))
                    }
                    // The group is marked downloaded once at least one entry is both saved and
                    // downloaded. The flag is never set back to false here.
                    if (itemData.dropDownItemList.any { it.isModelNumberSaved && it.isProductDownloaded }) {
                        itemData.isDownloaded = true
                    }
                    val lastSelectedTempProduct =
                        itemDataConverter.getTempProductData(itemData.lastSelectedProductId)
                    // Deletes the stored group record that pointed at the product just closed. If
                    // that product is the last-selected one and is downloaded, the record is
                    // created again below.
                    repo.getGroupedProductModelBy(itemData.groupName, itemData.manufactureName).orEmpty().forEach {
                        if (it.recentProduct == closedProductId) {
                            repo.deleteGropedProduct(it)
                        }
                    }
                    if (lastSelectedTempProduct.isDownloaded) {
                        val group = GroupProductModelDBO().apply {
                            groupName = itemData.groupName
                            manufactureName = itemData.manufactureName
                            recentProduct = itemData.lastSelectedProductId
                        }
                        repo.createGroupProductModel(group)
                        // Progress is calculated from the group records reread after the insert,
                        // so first is the selected step and second is the step count.
                        val p = itemDataConverter.getActualGroupedProgress(
                            repo.getGroupedProductModelBy(itemData.groupName, itemData.manufactureName).orEmpty(),
                            itemData.dropDownItemList
                        )
                        itemData.procedureSelectedStep = p.first
                        itemData.procedureStepsCount = p.second
                    }
                    emitter.onSuccess(itemData)
                }
                is SearchItemData.GeneralItem -> {
                    val tempData = itemDataConverter.getTempProductData(itemData.productId)
                    itemData.isProductDownloaded = tempData.isDownloaded
                    itemData.procedureSelectedStep = tempData.procedureSelectedStep
                    itemData.procedureStepsCount = tempData.procedureStepsCount
                    emitter.onSuccess(itemData)
                }
                // Other rows have no progress to refresh.
                else -> {}
            }
        }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({ view?.updateLastSelectedItem(itemData) }, {})
            .disposedBy(productUpdateBag)
    }

    /**
     * Shows results loaded from local storage. The footer "view all" button appears for filtered
     * queries but not for the "*" wildcard, because that query already lists every product.
     */
    private fun handleDefaultProducts(searchResult: SearchResult) {
        view?.apply {
            if (searchResult.itemDataList.isNotEmpty()) {
                hideSearchListFooterButton()
                hideSearchListFooterLoading()
                hideNoProductGroup()
                setSearchListHeaderCounter(searchResult.count)
                showSearchListHeaderCounter()
                showSearchList()
                addSearchListItems(searchResult.itemDataList)
                if (lastSearchedQuery != "*") {
                    showSearchListFooterButton()
                }
            } else {
                handleEmptyState(getClearSearchButtonInvokedDuringRequest())
            }
        }
    }

    private fun loadItemsByQuery(searchString: String) {
        // Resetting first cancels any running search or product request, so a late response cannot
        // add rows to the list that is about to be cleared.
        setStartState(searchString)
        view?.apply {
            clearSearchList()
            setLastPage(false)
            enablePaginationLoading()
        }
        // isFirstCall makes the map step reset the received-item counter and the merged local
        // result.
        search(searchString, isFirstCall = true)
    }

    /**
     * Called with the once-only flag: if the user cleared the search while a request was running,
     * only the footer button comes back. Otherwise the "no products" group replaces the list.
     */
    private fun handleEmptyState(clearSearchButtonInvoked: Boolean) {
        if (clearSearchButtonInvoked) {
            view?.showSearchListFooterButton()
        } else {
            view?.apply {
                hideSearchList()
                showNoProductGroup()
            }
        }
        // Resets with a blank query, so no further pages load until a new search starts.
        setStartState()
    }

    /**
     * Handles a failed product opening. A 404 shows the "no products" group, and a 500 shows the
     * generic error. Any other HTTP code only hides the inner loader.
     */
    private fun handleError(throwable: Throwable?, productId: Int, modelNumber: String) {
        view?.hideSearchListInnerLoader()
        when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    404 -> {
                        view?.apply {
                            showNoProductGroup()
                            hideSearchList()
                        }
                    }
                    500 -> {
                        view?.showDefaultError()
                    }
                }
            }
            is UnknownHostException -> {
                // When there is no connection, the stored product is opened only if it exists and
                // its VDS file is present. Otherwise the no-connection view is shown.
                productRepository.getLocalProductByProductId(productId)
                    .subscribeByDefault()
                    .subscribe({
                        val downloadedProduct = it.valueOrNull()
                        if (downloadedProduct != null && productRepository.isVDSFileDownloaded(productId)) {
                            handleSuccessProduct(downloadedProduct, modelNumber)
                        } else {
                            view?.showNoConnectionView()
                        }
                    }, {
                        view?.showNoConnectionView()
                    })
                    .disposedBy(productBag)
            }
        }
        // Runs after every failure, whatever its type, to attach the country code, device locale
        // and URL host to the logged error.
        getCountryCodeUseCase()
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({ countryCode ->
                val deviceLanguage = Locale.getDefault().toString()
                val urlHost = repo.getUrlHost()
                val crashReport = CrashlyticsReport(productId, countryCode, deviceLanguage, urlHost, null, null, null)
                if (throwable != null) {
                    BiltLoggerProvider.biltLogger.e(throwable, crashReport)
                }
            }, {
                BiltLoggerProvider.biltLogger.e(it)
            })
            .disposedBy(productBag)
    }

    /**
     * Handles a failed page search. The merged result is dropped and the request marked finished.
     * When offline, the brand's locally stored products are shown instead: all of them for "*",
     * otherwise those matching the query. When online, only the generic error is shown.
     */
    private fun handleError(error: Throwable?, searchString: String) {
        cleanLocalSearchResult()
        isRequestSearchAlive = false
        if (error != null) {
            BiltLoggerProvider.biltLogger.e(error)
        }
        if (!repo.isNetworkAvailable()) {
            val isWildCardSearch = searchString == "*"
            val data = if (!isWildCardSearch) {
                repo.getLocalProducts(brandDTO.id, searchString)
            } else {
                repo.getLocalProducts(brandDTO.id)
            }
            data
                .map { productsBrandDTO ->
                    productsBrandDTO.getProducts()?.forEach {
                        // Local products carry their model numbers as a single string. Splitting
                        // them into a list here lets the converter build rows for them.
                        it.modelNumberList = it.getModelNumbersFromString()
                    }
                    itemDataConverter.getSearchItemData(productsBrandDTO, true, true)
                }
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    {
                        view?.clearSearchList()
                        handleDefaultProducts(it)
                    },
                    { BiltLoggerProvider.biltLogger.e(it) }
                )
                .disposedBy(productBag)
        } else {
            view?.showDefaultError()
        }
    }

    /**
     * Adds this page to the merged result. The server's searchId and count overwrite the earlier
     * values, and the items are appended.
     */
    private fun handleSuccess(searchResult: SearchResult) {
        localSearchResult.searchId = searchResult.searchId
        localSearchResult.count = searchResult.count

        val concatItems = localSearchResult.itemDataList.toMutableList()
        concatItems.addAll(searchResult.itemDataList)
        localSearchResult.itemDataList = concatItems

        // A short page (under 24 items) while more items remain on the server triggers another
        // page at once, before anything is shown. Example: count 50, the first page returns 10, so
        // 10 < 24 and 10 < 50, and page 1 is requested. If that brings the total to 34, another
        // page is requested, and so on.
        if (searchResult.itemDataList.size < 24 && searchResultItemsCount < searchResultCount &&
            lastSearchedQuery.isNotBlank() && repo.isNetworkAvailable()
        ) {
            loadMoreItems()
            return
        }
        // From here on the merged items of all pages fetched since the last display are added to
        // the list in one call.
        isRequestSearchAlive = false
        view?.apply {
            if (localSearchResult.count != 0) {
                searchResultSearchId = localSearchResult.searchId
                val countSearchResult = localSearchResult.count
                hideAvailableProductsButton()
                hideNoProductGroup()
                hideSearchListFooterButton()
                hideSearchListFooterLoading()
                setSearchListHeaderCounter(countSearchResult)
                showSearchListHeaderCounter()
                showSearchList()
                addSearchListItems(localSearchResult.itemDataList)
                // If the adapter now holds exactly count rows, this was the last page. For
                // example, with count 34 and 34 rows, paging stops, and the footer button
                // reappears for non-wildcard queries.
                if (adapterProductCount() != countSearchResult) {
                    hideSearchListFooterButton()
                } else {
                    setLastPage(true)
                    if (lastSearchedQuery != "*") {
                        showSearchListFooterButton()
                    }
                }
            } else {
                // A zero count from the server is treated as an empty result.
                handleEmptyState(getClearSearchButtonInvokedDuringRequest())
            }
        }
        // The merged result is cleared after display, so the next page starts a new merge.
        cleanLocalSearchResult()
    }

    private fun handleSuccessProduct(product: Product, modelNumber: String) {
        view?.apply {
            hideSearchListInnerLoader()
            openProductDetails(
                product.productId,
                modelNumber,
                needUpdate,
                product.productIntegrationId ?: ""
            )
        }
    }

    private fun openProduct(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        // A stored product is reused only when its version id matches the clicked row and it was
        // downloaded, registered or has a receipt. Otherwise, or if there is no successful local
        // result, the product is fetched from the API with every stored access-key hash, and its
        // images are downloaded.
        productRepository.getLocalProductByProductId(productId)
            .flatMap {
                (it as? SuccessRequestResult)?.value?.let { product ->
                    if (product.productVersionIntegrationId == productVersionIntegrationId && (product.downloadDate.isNotBlank() || product.isHasRegisteredProduct || product.isHasReceipt)) {
                        needUpdate = true
                        Single.just(product)
                    } else {
                        getProductFromApiByProductIntegrationIdUseCase.invoke(
                            productIntegrationId,
                            accessKeyRepository.getAllTokenSHA()
                        )
                            .map {
                                repo.downloadImages(ProductEntityToDtoMapper.map(it))
                                needUpdate = false
                                it
                            }
                    }
                } ?: getProductFromApiByProductIntegrationIdUseCase(
                    productIntegrationId,
                    accessKeyRepository.getAllTokenSHA()
                ).map {
                    repo.downloadImages(ProductEntityToDtoMapper.map(it))
                    needUpdate = false
                    it
                }
            }
            .doCompletable {
                updateProductModelUseCase.invoke(
                    productId,
                    modelNumber
                )
            }
            .doCompletable {
                updateProductUpdatedDateUseCase.invoke(it.productIntegrationId)
            }
            .doCompletable {
                if (it?.isAlreadyOnBackend == true) {
                    addProductToRoamingUseCase.invoke(it.productIntegrationId)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { product ->
                    handleSuccessProduct(product, modelNumber)
                },
                { error ->
                    handleError(error, productId, modelNumber)
                }
            )
            .disposedBy(productBag)
    }

    /**
     * Clearing searchBag first cancels the page request still in flight, so only the latest page
     * or query can deliver results.
     */
    private fun search(searchString: String, isFirstCall: Boolean = false) {
        searchBag.clear()

        repo.getProductsBrandByQuery(
            brandDTO.id,
            currentPage,
            // Searching next page with related searchId for actual product array.
            searchResultSearchId,
            searchString,
            isFirstCall
        ).map { productsBrandDTO ->
            val searchItemData = itemDataConverter.getSearchItemData(productsBrandDTO, isFirstCall, isFirstCall)
            // Overwritten on every page with the server's total for this query.
            searchResultCount = searchItemData.count
            if (isFirstCall) {
                searchResultItemsCount = 0
                cleanLocalSearchResult()
            }
            // Counts every item received for the current query across pages. handleSuccess
            // compares it with searchResultCount.
            searchResultItemsCount += searchItemData.itemDataList.size
            searchItemData
        }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .doOnSubscribe {
                isRequestSearchAlive = true
                if (currentPage == 0) {
                    view?.apply {
                        hideSearchList()
                        hideNoProductGroup()
                        hideAvailableProductsButton()
                        showScreenLoading()
                    }
                }
            }
            .doOnEvent { t1, t2 ->
                if (currentPage == 0) {
                    view?.apply {
                        showSearchList()
                        hideScreenLoading()
                    }
                }
            }
            .doOnDispose {
                cleanLocalSearchResult()
                isRequestSearchAlive = false
            }
            .subscribe(
                { searchResult ->
                    handleSuccess(searchResult)
                },
                { error ->
                    handleError(error, searchString)
                }
            )
            .disposedBy(searchBag)
    }

    private fun setFocusOnSearch(isFocused: Boolean) {
        view?.apply {
            if (isFocused) enableSearchFocus() else disableSearchFocus()
        }
    }

    private fun setScreenOrientation() {
        view?.apply {
            if (repo.isTabletDevice()) {
                setLandscapeOrientation()
            } else {
                setPortraitOrientation()
            }
        }
    }

    /**
     * Cancels both search and product-opening work and resets paging. Called without an argument,
     * it leaves a blank query, which stops loadMoreItems from paging.
     */
    private fun setStartState(lastSearchedQuery: String = "") {
        productBag.clear()
        searchBag.clear()
        clearSearchButtonInvokedDuringRequest = false
        searchResultSearchId = null
        currentPage = 0
        this.lastSearchedQuery = lastSearchedQuery
    }

    /**
     * Initial layout: search field hidden, brand title and search button shown.
     */
    private fun setStartupState() {
        view?.apply {
            hideAvailableProductsButton()
            hideSearchField()
            hideSearchClearButton()
            showSearchListFooterButton()
            showAppBarBrandTitle()
            showSearchButton()
        }
    }

    /**
     * Method initialize value on app bar
     * with brand name
     */
    fun initAppBarBrandTitle() {
        view?.setAppBarBrandTitle(brandDTO.brandName ?: "")
    }

    /**
     * Method initialize hint message in search field
     * with brand name
     * @param templateString - template string with parameter
     */
    fun initSearchHint(templateString: String) {
        val hint = stringUtil.strSubstitute(
            templateString,
            "manufacturer",
            brandDTO.brandName ?: ""
        )
        view?.setSearchFieldHint(hint)
    }

    /**
     * Order matters: orientation and startup layout come first, then the wildcard query loads all
     * brand products.
     */
    fun initStartState() {
        setScreenOrientation()
        setStartupState()
        loadItemsByQuery("*")
    }

    /**
     *  Method initialize text in view all button
     *  in first part with brand name
     *  @param templateString - template string with parameter
     */
    fun initViewAllText(templateString: String) {
        val footerText = stringUtil.strSubstitute(
            templateString,
            "manufacturer",
            brandDTO.brandName ?: ""
        )
        view?.setSearchListFooterButton(footerText)
    }

    /**
     * Loading more products items
     */
    fun loadMoreItems() {
        // Paging needs an active query and a network. Offline, or after a reset to a blank query,
        // calling this does nothing.
        if (lastSearchedQuery.isNotBlank() && repo.isNetworkAvailable()) {
            currentPage++
            view?.showSearchListFooterLoading()
            // Page requests after the first keep the merged result and the item counter, so new
            // items are appended.
            search(lastSearchedQuery, false)
        }
    }

    fun onClickSearchKeyboardButton(searchQuery: String) {
        loadItemsByQuery(searchQuery)
        view?.apply {
            setupAdapterSearchString(searchQuery)
            hideKeyboard()
        }
    }

    /**
     * Updating connection view after FeedbackFragment result, with a short delay.
     */
    fun onFeedbackFragmentResult() {
        // Waits 200 ms before checking connectivity. Because the work is tied to searchBag, a new
        // search or reset that clears that bag cancels the pending check.
        Single.create<Boolean> { it.onSuccess(true) }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({
                updateConnectionStateView()
            }, {})
            .disposedBy(searchBag)
    }

    /**
     * Goes through openProductDetails so the previous product request and stored navigation data
     * are cleared first.
     */
    fun onItemClick(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        openProductDetails(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    fun onKeyboardHidden() {
        view?.showSearchListImage()
    }

    fun onKeyboardShown() {
        view?.hideSearchListImage()
        setFocusOnSearch(true)
    }

    /**
     * Returns to an idle, empty-query state with the footer button visible, cancelling all running
     * requests.
     */
    fun onNoProductGroupVisible() {
        setStartState()
        view?.apply {
            hideNoProductGroup()
            showSearchListFooterButton()
            showSearchList()
        }
    }

    fun onResume() {
        onUpdateConnectionStateView()
    }

    fun onSearchBackButtonClick() {
        view?.apply {
            hideKeyboard()
            clearStatesAndClose()
        }
    }

    /**
     * Both bags are cleared inside view?.apply, so nothing is cancelled when no view is attached.
     */
    fun onSearchByBrandButtonClick() {

        /*
        Clear refs from previous requests
        */
        view?.apply {
            productBag.clear()
            searchBag.clear()
            hideScreenLoading()
            hideSearchListFooterLoading()
            hideSearchButton()
            hideAppBarBrandTitle()
            showSearchList()
            showSearchField()
            setFocusOnSearch(true)
        }
    }

    fun onSearchClearButton() {
        // Records whether a search was running when clear was pressed. handleEmptyState reads the
        // flag once through getClearSearchButtonInvokedDuringRequest.
        clearSearchButtonInvokedDuringRequest = isRequestSearchAlive
        view?.apply {
            clearSearchField()
            onNoProductGroupVisible()
        }
    }

    fun onSearchFieldTextChanged(query: String) {
        updateClearButtonVisibilityState(query)
    }

    /**
     * Starts a new search from the first page for each debounced text change, cancelling the
     * previous one.
     */
    fun onSearchFieldTextChangedWithDelay(searchQuery: String) {
        loadItemsByQuery(searchQuery)
        view?.setupAdapterSearchString(searchQuery)
    }

    /**
     * Load all brand products
     */
    fun onShowAllProductClick() {
        view?.apply {
            clearSearchField()
            hideKeyboard()
            hideSearchField()
            showAppBarBrandTitle()
            showSearchButton()
        }
        loadItemsByQuery("*")
    }

    /**
     * Only product-opening work is cancelled; a running page search continues.
     */
    fun onStop() {
        clearProductBag()
        setFocusOnSearch(false)
    }

    fun onStopProductRequest() {
        productBag.clear()
    }

    fun onUpdateConnectionStateView() {
        updateConnectionStateView()
    }

    /**
     * Cancels any product opening in progress and clears stored navigation data before starting
     * the new one, so a slower earlier request cannot open the wrong product.
     */
    fun openProductDetails(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        productBag.clear()
        productDetailsMediator.clearProductData()
        openProduct(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    /**
     * All three bags are cleared before the view is released, so no callback reaches a detached
     * view.
     */
    override fun detachView() {
        searchBag.clear()
        productBag.clear()
        productUpdateBag.clear()
        super.detachView()
    }

    fun trackScreen(screen: String) {
        analyticTracker.trackScreen(screen)
    }

    private fun updateClearButtonVisibilityState(searchString: String) {
        view?.apply {
            if (searchString.isNotEmpty()) showSearchClearButton() else hideSearchClearButton()
        }
    }

    /**
     * Reads connectivity synchronously from the repository each time; it is called on resume and
     * after the delayed feedback check.
     */
    private fun updateConnectionStateView() {
        view?.apply {
            if (repo.isNetworkAvailable()) {
                hideNoConnectionView()
            } else {
                showNoConnectionView()
            }
        }
    }
}
