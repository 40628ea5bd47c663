/*
 * Drives a product search screen: it turns typed or submitted queries into paged requests to
 * SearchRegularRepository, converts each page into list item data on processScheduler and renders
 * it on androidScheduler, and opens a chosen product by resolving a stored or freshly fetched
 * copy. A query flows from the text and button handlers through loadItemsByQuery, search and
 * performSearch to handleSuccess, which may chain loadMoreItems until enough items arrive, or to
 * handleError, which falls back to cached products when offline. Search state (query, page, search
 * id, counters, accumulated result) lives in mutable fields that setStartState resets. Work is
 * tracked in three CompositeDisposables: searchBag for searches, productBag for product opening
 * and productUpdateBag for item refreshes, and detachView clears all three.
 */
package com.galvelio.mobile.screen.search.regular

import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import brands.AppSession
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.mobile.R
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
import com.galvelio.mobile.utils.ModelConverter
import app.crashreport.CrashlyticsReport
import app.crashreport.getBiltLogger
import app.product.Product
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.product.navigation.ProductDetailsNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.result2.SuccessRequestResult
import app.result.valueOrNull
import app.mapper.ProductCacheApi
import retrofit2.HttpException
import app.util4.disposedBy
import app.util4.doCompletable
import app.util4.subscribeByDefault
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * adapterProductCount reports how many products the view's adapter currently holds; handleSuccess
 * compares it with the total result count to decide whether the last page has been reached.
 */
class SearchRegularPresenter(
    private val androidScheduler: Scheduler,
    private val processScheduler: Scheduler,
    private val searchRegularRepository: SearchRegularRepository,
    private val resourceInteractor: AppSession,
    private val adapterProductCount: () -> Int,
) : BasePresenter<SearchRegularView>(), KoinComponent {

    /**
     * These collaborators come from Koin through the lazy inject delegate, so each is resolved on
     * first use rather than passed through the constructor.
     */
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase by inject()
    private val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase by inject()
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase by inject()
    private val updateProductModelUseCase: UpdateProductModelUseCase by inject()
    private val productRepository: ProductCacheApi by inject()
    private val analyticTracker: AnalyticTracker by inject()
    private val modelConverter: ModelConverter by inject()
    private val accessKeyRepository: AccessKeyRepository by inject()
    private val getCountryCodeUseCase: GetCountryCodeUseCase by inject()
    private val productDetailsMediator: ProductDetailsNavigator by inject()
    private val labsModeModule: LabsModeModule by inject()

    /**
     * True from the subscription of a search until it is disposed, fails or its final page is
     * rendered; onSearchClearButton copies it into clearSearchButtonInvokedDuringRequest.
     */
    private var isRequestSearchAlive = false

    // Reading the flag also resets it
    private var clearSearchButtonInvokedDuringRequest = false
        get() {
            // Because of this reset each read consumes the value: the first read after it was set
            // to true sees true, and any later read sees false until it is set again.
            val invoked = field
            field = false
            return invoked
        }

    /**
     * productBag holds product opening and its error logging, productUpdateBag holds item
     * refreshes after a product screen closes, and searchBag holds search requests and the delayed
     * connection refresh.
     */
    private val productBag = CompositeDisposable()
    private val productUpdateBag = CompositeDisposable()
    private val searchBag = CompositeDisposable()
    /**
     * Sent to the repository with every page request; it is null for a new query and is set only
     * once a non-empty result has been rendered.
     */
    private var searchResultSearchId: String? = null
    /**
     * searchResultCount is the total reported by the latest page and searchResultItemsCount is the
     * number of items received so far for the current query; handleSuccess compares the two to
     * decide whether to fetch another page.
     */
    private var searchResultCount = 0
    private var searchResultItemsCount = 0
    /**
     * Collects items across chained page loads so they reach the view in one call; it is replaced
     * with an empty SearchResult after rendering, on a first page, on error and on dispose.
     */
    private var localSearchResult = SearchResult()
    /**
     * Empty means no active query, which stops loadMoreItems; "*" marks the show-all request, for
     * which the header counter is hidden.
     */
    private var lastSearchedQuery = ""
    private var currentPage = 0
    /**
     * Reading labsModeModule here resolves that injected value while the presenter is being
     * constructed.
     */
    private val itemDataConverter: SearchItemDataConverter = SearchItemDataConverter(
        searchRegularRepository,
        labsModeModule
    )

    /**
     * Written while resolving a product in openProduct: true when the stored copy is reused, false
     * when it was fetched; handleSuccessProduct forwards it to the view.
     */
    private var needUpdate:Boolean = false

    /**
     * Clearing both bags cancels any running search and product opening, and the null search id
     * with page 0 makes the next request start a fresh result set. Called without an argument it
     * also empties lastSearchedQuery.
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
     * With the empty state the list is hidden and the no-product group shown; otherwise the list
     * is shown together with its footer button.
     */
    private fun setStartupState(isNeededEmptyState: Boolean) {
        view?.run {
            if (isNeededEmptyState) {
                hideSearchList()
                showNoProductGroup()
            } else {
                hideNoProductGroup()
                showSearchList()
                showSearchListFooterButton()
            }
        }
    }

    fun initStartState(isNeededEmptyState: Boolean) {
        this.setStartupState(isNeededEmptyState)
        this.setFocusOnSearch(focus = true)

    }

    /**
     * Cancels only product opening; requests in searchBag keep running while the screen is
     * stopped.
     */
    fun onStop() {
        clearProductBag()
        this.setFocusOnSearch(false)
    }

    fun onResume() {
        onUpdateConnectionStateView()
    }

    /**
     * The list image is hidden while the keyboard is up and shown again in onKeyboardHidden.
     */
    fun onKeyboardShown() {
        view?.hideSearchListImage()
        setFocusOnSearch(focus = true)
    }

    fun onKeyboardHidden() {
        view?.showSearchListImage()
    }

    fun onSearchFieldTextChangedWithDelay(searchQuery: String) {
        // Queries shorter than MIN_SYMBOLS_QUANTITY are ignored: "ab" does nothing, "abc" starts a
        // search. Passing false makes the footer later show the search label.
        if (!searchQuery.isBlank() && searchQuery.length >= MIN_SYMBOLS_QUANTITY) {
            loadItemsByQuery(searchQuery, isClickSearchButton = false)
            view?.setupAdapterSearchString(searchQuery)
        }
    }

    /**
     * Unlike the delayed text handler this applies no length check, so any submitted string, even
     * an empty one, starts a search.
     */
    fun onClickSearchKeyboardButton(searchQuery: String) {
        loadItemsByQuery(searchQuery, isClickSearchButton = true)
        view?.setupAdapterSearchString(searchQuery)
        view?.hideKeyboard()
    }

    private fun loadItemsByQuery(searchString: String, isClickSearchButton: Boolean) {
        // Resets paging and the search id and remembers the query for loadMoreItems, then requests
        // the first page with isFirstCall set so counters and grouping start over.
        setStartState(lastSearchedQuery = searchString)
        view?.clearSearchList()
        view?.setLastPage(false)
        search(searchString, 0, true, isClickSearchButton)
    }

    fun loadMoreItems() {
        // Only continues an active query while online. Offsets advance by the page size of 24:
        // after the first page currentPage becomes 1 and the offset 24, then 2 and 48.
        if (lastSearchedQuery.isNotBlank() && searchRegularRepository.isNetworkAvailable()) {
            view?.showSearchListFooterLoading()
            currentPage++
            search(lastSearchedQuery, currentPage * 24)
        }
    }

    fun onStopProductRequest() {
        // Cancels a pending product opening started from onItemClick, together with its error
        // logging.
        productBag.clear()
    }

    private fun search(
        searchString: String,
        offset: Int,
        isFirsCall: Boolean = false,
        isClickSearchButton: Boolean = false
    ) {
        // Clearing first means only the newest page request can deliver results; a request still
        // running is disposed, which runs its doOnDispose hook, and a pending delayed connection
        // refresh is dropped too.
        searchBag.clear()
        performSearch(searchString, offset, isFirsCall, isClickSearchButton)
    }

    private fun performSearch(searchString: String, offset: Int, isFirstCall: Boolean = false, isClickSearchButton: Boolean) {
        // Every request asks for 24 items starting at offset and carries the current search id.
        searchRegularRepository.getSearchDTOByQuery(
            searchString, 24, offset, searchResultSearchId, isFirstCall
        )
            .map {
                // The conversion runs on processScheduler; on a first call the converter forgets
                // previously grouped ids and updates its count, so grouping starts over for the
                // new query.
                val tempList = itemDataConverter.getSearchItemData(
                    searchDTO = it,
                    isCleanAlreadyGroupedIds = isFirstCall,
                    isUpdateCount = isFirstCall
                )
                // A first page resets the received counter and the accumulated result before this
                // page is added. For example, a total of 50 with 20 items on page 0 leaves
                // searchResultItemsCount at 20.
                searchResultCount = tempList.count
                if (isFirstCall) {
                    searchResultItemsCount = 0
                    cleanLocalSearchResult()
                }
                searchResultItemsCount += tempList.itemDataList.size
                tempList
            }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .doOnSubscribe {
                // Marks the request as running so that a tap on the clear button during it can be
                // recorded.
                isRequestSearchAlive = true
                // the full-screen loader is shown only for the first page
                view?.takeIf { offset == 0 }?.run {
                    hideSearchList()
                    hideNoProductGroup()
                    showScreenLoading()
                }
            }
            .doOnEvent { _, _ ->
                view?.takeIf { offset == 0 }?.run {
                    // doOnEvent runs on success and on error alike, so the full-screen loader of a
                    // first page is removed before handleSuccess or handleError runs.
                    showSearchList()
                    hideScreenLoading()
                }
            }
            .doOnDispose {
                // Runs when the request is cancelled before finishing, for example by a newer
                // search or by setStartState, so a partial accumulation is not reused.
                cleanLocalSearchResult()
                isRequestSearchAlive = false
            }
            .subscribe(
                { this.handleSuccess(it, isClickSearchButton) },
                { this.handleError(it, searchString) }
            ).disposedBy(searchBag)
    }

    private fun handleError(error: Throwable?, query: String) {
        // Resets search state and logs the error; online a generic error is shown, offline the
        // same query is run against cached products instead.
        cleanLocalSearchResult()
        isRequestSearchAlive = false
        error?.let {
            getBiltLogger().e(it)
        }
        if (searchRegularRepository.isNetworkAvailable()) {
            view?.showDefaultError()
        } else {
            // Model numbers are parsed from each cached product before conversion, and the
            // conversion starts grouping afresh like a first page. An empty cache result is
            // signalled with a bare Throwable so that the error branch shows the empty state.
            Single.create<SearchResult> { emitter ->
                val tempSearchResult = searchRegularRepository.getCachedProductsByQuery(query)
                tempSearchResult.getProducts()?.forEach {
                    it.modelNumberList = it.getModelNumbersFromString()
                }
                val searchItemData = itemDataConverter.getSearchItemData(
                    searchDTO = tempSearchResult,
                    isCleanAlreadyGroupedIds = true,
                    isUpdateCount = true
                )
                if (tempSearchResult.getProducts().isNullOrEmpty().not()) {
                    emitter.onSuccess(searchItemData)
                } else {
                    emitter.onError(Throwable())
                }
            }
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    { handleDefaultProducts(it) },
                    { handleEmptyState(clearSearchButtonInvoked = clearSearchButtonInvokedDuringRequest) }
                )
                .disposedBy(searchBag)
        }
    }

    /**
     * Handles failures of openProduct. HTTP 404 shows the no-product group, 500 shows a default
     * error and other HTTP codes only hide the inner loader; an UnknownHostException makes it look
     * up the stored product, which opens only if it exists and its VDS file is downloaded,
     * otherwise the no-connection views appear.
     */
    private fun handleError(throwable: Throwable?, productId: Int, modelNumber: String) {
        view?.hideSearchListInnerLoader()
        if (throwable is HttpException) {
            when (throwable.code()) {
                404 -> {
                    view?.showNoProductGroup()
                    view?.hideSearchList()
                }
                500 -> view?.showDefaultError()
            }
        } else if (throwable is UnknownHostException) {
            // without connection a locally stored product can still be opened
            productRepository.getLocalProductByProductId(productId)
                .subscribeByDefault()
                .subscribe(
                    { localProduct ->
                        val product = localProduct.valueOrNull()
                        if (product != null && productRepository.isVDSFileDownloaded(productId)) {
                            handleSuccessProduct(product, modelNumber)
                        } else {
                            showNoConnection()
                        }
                    },
                    { showNoConnection() }
                )
                .disposedBy(productBag)
        }
        // For every failure the country code is fetched and the error logged with a
        // CrashlyticsReport carrying product id, country code, default locale and URL host; a
        // failed country-code lookup logs that error instead.
        getCountryCodeUseCase.invoke()
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { countryCode ->
                    val locale = Locale.getDefault().toString()
                    val urlHost = searchRegularRepository.getUrlHost()
                    val report = CrashlyticsReport(productId, countryCode, locale, urlHost, null, null, null)
                    if (throwable != null) {
                        getBiltLogger().e(throwable, report)
                    }
                },
                { getBiltLogger().e(it) }
            )
            .disposedBy(productBag)
    }

    private fun handleSuccess(result: SearchResult, isClickSearchButton: Boolean) {
        // Merges the page into localSearchResult: search id and count are overwritten by the
        // latest page, and items are appended to those already collected.
        localSearchResult.apply {
            searchId = result.searchId
            count = result.count
            val newList = itemDataList.toMutableList().also {
                it.addAll(result.itemDataList)
            }
            itemDataList = newList
        }

        //additional load items when less than 24 items loaded by one page
        if(result.itemDataList.size < 24 && searchResultItemsCount < searchResultCount) {
            loadMoreItems()
        }
        else {
            // Final rendering. Example: a total of 50, page 0 brings 20 and page 1 brings 24;
            // after page 1 searchResultItemsCount is 44, below 50, but the page is full, so all 44
            // items are rendered here.
            isRequestSearchAlive = false
            view?.run {
                if (localSearchResult.count != 0) {
                    // The search id is kept only for a non-empty result, so later pages of this
                    // query send it back to the repository.
                    searchResultSearchId = localSearchResult.searchId
                    val searchResultTotalCount = localSearchResult.count
                    hideNoProductGroup()
                    hideSearchListFooterButton()
                    hideSearchListFooterLoading()
                    setSearchListHeaderCounter(searchResultTotalCount)
                    if (lastSearchedQuery != "*") {
                        showSearchListHeaderCounter()
                    } else {
                        hideSearchListHeaderCounter()
                    }
                    showSearchList()
                    addSearchListItems(localSearchResult.itemDataList)
                    // When the adapter holds as many products as the total, the list is marked as
                    // the last page and the footer button shown again, except for the show-all
                    // query.
                    if (adapterProductCount() != searchResultTotalCount) {
                        hideSearchListFooterButton()
                    } else {
                        setLastPage(true)
                        if (lastSearchedQuery != "*") showSearchListFooterButton()
                    }
                    // The footer label depends on how the search started: a keyboard or footer
                    // button search offers show-all, a delayed text search offers search;
                    // onShowAllProductClick compares the label against these strings.
                    val newState =
                        if (isClickSearchButton) resourceInteractor.getString(R.string.screen_search_show_all_products_button)
                        else resourceInteractor.getString(R.string.screen_search_search_button)
                    view?.updateFooterButtonState(newState)
                } else {
                    // A count of 0 means nothing was found; the getter read here also clears the
                    // recorded clear-button flag.
                    handleEmptyState(clearSearchButtonInvokedDuringRequest)
                }
            }
            // Empties the collected pages once they have been handed to the view.
            cleanLocalSearchResult()
        }
    }

    private fun handleSuccessProduct(product: Product, modelNumber: String) {
        // needUpdate is read from the field written during openProduct; a missing integration id
        // is passed as an empty string.
        view?.hideSearchListInnerLoader()
        view?.openProductDetails(
            product.productId,
            modelNumber,
            needUpdate,
            product.productIntegrationId ?: ""
        )
    }

    private fun cleanLocalSearchResult() {
        localSearchResult = SearchResult()
    }

    /**
     * Renders cached products found offline in one call, without paging; the header counter is
     * hidden for an empty query, which is what the show-all button sends offline.
     */
    private fun handleDefaultProducts(searchResult: SearchResult) {
        view?.run {
            if (searchResult.itemDataList.isNotEmpty()) {
                hideSearchListFooterButton()
                hideSearchListFooterLoading()
                hideNoProductGroup()
                setSearchListHeaderCounter(searchResult.count)
                if (lastSearchedQuery != "") {
                    showSearchListHeaderCounter()
                } else {
                    hideSearchListHeaderCounter()
                }
                showSearchList()
                addSearchListItems(searchResult.itemDataList)
            } else {
                handleEmptyState(clearSearchButtonInvokedDuringRequest)
            }
        }
    }

    private fun handleEmptyState(clearSearchButtonInvoked: Boolean) {
        // After a clear during a running search only the footer button is shown; otherwise the
        // list gives way to the no-product group. Either way setStartState empties the query,
        // which stops further paging.
        if (clearSearchButtonInvoked) {
            view?.showSearchListFooterButton()
        } else {
            view?.hideSearchList()
            view?.showNoProductGroup()
        }
        setStartState()
    }

    private fun showNoConnection() {
        view?.apply {
            showNoConnectionMessage()
            showNoConnectionView()
        }
    }

    private fun setFocusOnSearch(focus: Boolean) {
        view?.let {
            when (focus) {
                true -> it.enableSearchFocus()
                false -> it.disableSearchFocus()
            }
        }
    }

    /**
     * Runs on every text change: an empty field labels the footer show-all and any text labels it
     * search.
     */
    fun onSearchFieldTextChanged(query: String) {
        updateClearButtonVisibilityState(query)
        val resStringId =
            if (query.isEmpty()) R.string.screen_search_show_all_products_button
            else R.string.screen_search_search_button
        view?.updateFooterButtonState(resourceInteractor.getString(resStringId))
    }

    private fun updateClearButtonVisibilityState(searchQuery: String) {
        view?.let {
            if (searchQuery.isNotEmpty()) {
                it.showSearchClearButton()
            } else {
                it.hideSearchClearButton()
            }
        }
    }

    fun onSearchClearButton() {
        // Records whether a search was still running; onNoProductGroupVisible then resets search
        // state through setStartState and cancels that search.
        clearSearchButtonInvokedDuringRequest = isRequestSearchAlive
        view?.run {
            clearSearchField()
            onNoProductGroupVisible()
        }
    }

    fun onShowAllProductClick(text: String, itemData: SearchItemData.FooterButtonItem) {
        // The footer label set in handleSuccess or onSearchFieldTextChanged decides the action:
        // the show-all label clears the field and requests "*" online or "" offline, while any
        // other label searches the given text.
        val footerButtonText = itemData.buttonText
        view?.hideKeyboard()
        if (footerButtonText == resourceInteractor.getString(R.string.screen_search_show_all_products_button)) {
            view?.clearSearchField()
        }
        val searchQuery = when {
            footerButtonText == resourceInteractor.getString(R.string.screen_search_show_all_products_button) -> {
                if (searchRegularRepository.isNetworkAvailable()) "*" else ""
            }
            else -> text
        }
        loadItemsByQuery(searchQuery, isClickSearchButton = true)
    }

    fun onNoProductGroupVisible() {
        // Resets search state, cancelling any running search or product opening, and shows the
        // list with its footer button instead of the empty group.
        setStartState()
        view?.run {
            hideNoProductGroup()
            showSearchListFooterButton()
            showSearchList()
        }
    }

    fun onSearchBackButtonClick() {
        view?.run {
            hideKeyboard()
            clearStatesAndClose()
        }
    }

    /**
     * Toggles the no-connection view from the repository's current network state; called from
     * onResume and after the feedback screen returns.
     */
    private fun updateConnectionStateView() {
        view?.apply {
            if (searchRegularRepository.isNetworkAvailable()) {
                hideNoConnectionView()
            } else {
                showNoConnectionView()
            }
        }
    }

    private fun clearProductBag() {
        productBag.clear()
    }

    fun onItemClick(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        openProductDetails(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    fun openProductDetails(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        // Cancels a previous product opening and clears the navigator's stored product data before
        // the new product is resolved.
        productBag.clear()
        productDetailsMediator.clearProductData()
        openProduct(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    private fun openProduct(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        // Resolves the product to show from the stored copy or from the API, then updates its
        // model number and updated date and, when needed, adds it to roaming; success opens
        // details and any failure goes to the product handleError.
        productRepository.getLocalProductByProductId(productId)
            .flatMap { localProduct ->
                // the stored product is reused when it is the same version and already in use
                if (localProduct is SuccessRequestResult &&
                    localProduct.value.productVersionIntegrationId == productVersionIntegrationId &&
                    (!localProduct.value.downloadDate.isBlank() ||
                        localProduct.value.isHasRegisteredProduct ||
                        localProduct.value.isHasReceipt)
                ) {
                    needUpdate = true
                    Single.just(localProduct.value)
                } else {
                    // The fetch sends all stored access-key hashes; the fetched product's images
                    // are downloaded on processScheduler before it is passed on.
                    getProductFromApiByProductIntegrationIdUseCase.invoke(
                        productIntegrationId,
                        accessKeyRepository.getAllTokenSHA()
                    ).map { product ->
                        val productDto = ProductEntityToDtoMapper.map(product)
                        searchRegularRepository.downloadImages(productDto)
                        needUpdate = false
                        product
                    }
                }
            }
            .doCompletable { updateProductModelUseCase.invoke(productId, modelNumber) }
            .doCompletable { product -> updateProductUpdatedDateUseCase.invoke(product.productIntegrationId) }
            .doCompletable { product ->
                if (product != null && product.isAlreadyOnBackend == true) {
                    addProductToRoamingUseCase.invoke(product.productIntegrationId)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { handleSuccessProduct(it, modelNumber) },
                { handleError(it, productId, modelNumber) }
            )
            .disposedBy(productBag)
    }

    fun onSearchBarcodeClick() {
        view?.run {
            setActivityResult()
            hideKeyboard()
            clearStatesAndClose()
        }
    }

    fun onFeedbackFragmentResult() {
        // Waits 200 ms before refreshing the connection view on androidScheduler; as it sits in
        // searchBag, a new search started in that time cancels the refresh.
        Single.create<Boolean> { emitter ->
            emitter.onSuccess(true)
        }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { updateConnectionStateView() },
                { }
            )
            .disposedBy(searchBag)
    }

    /**
     * Refreshes a list item after a product screen closes, mutating itemData in place on
     * processScheduler; the view then receives that same instance. Item types other than the three
     * handled emit nothing, so the view callback does not run for them.
     */
    fun updateLastSelectedItem(closedProductId: Int, itemData: SearchItemData) {
        Single.create<SearchItemData> { emitter ->
            when (itemData) {
                is SearchItemData.MultipleModelNumbersItem -> {
                    // Only the drop-down entry whose model number matches the one stored for the
                    // product is marked saved, and every entry takes the product's downloaded
                    // state.
                    val productData = itemDataConverter.getTempProductData(itemData.productId)
                    val closedModelNumber = searchRegularRepository.getModelNumberByProductId(itemData.productId)
                    itemData.apply {
                        procedureSelectedStep = productData.procedureSelectedStep
                        procedureStepsCount = productData.procedureStepsCount
                        dropDownItemList.forEach {
                            it.isModelNumberSaved = it.modelNumber == closedModelNumber
                            it.isProductDownloaded = productData.isDownloaded
                        }
                    }
                    emitter.onSuccess(itemData)
                }
                is SearchItemData.GroupedModelNumbersItem -> {
                    // Each entry is checked against its own product; the group counts as
                    // downloaded as soon as any entry is both saved and downloaded.
                    itemData.dropDownItemList.forEach {
                        it.apply {
                            isProductDownloaded = itemDataConverter.getTempProductData(it.productId).isDownloaded
                            isModelNumberSaved = it.modelNumber == searchRegularRepository.getModelNumberByProductId(it.productId)
                        }
                    }
                    itemData.dropDownItemList.firstOrNull { it.isModelNumberSaved && it.isProductDownloaded }?.let {
                        itemData.isDownloaded = true
                    }
                    val tempProductData = itemDataConverter.getTempProductData(itemData.lastSelectedProductId)
                    // Stored group records pointing at the closed product are deleted; if the last
                    // selected product is downloaded, a record for it is created and progress
                    // recomputed from the updated records, first giving the selected step and
                    // second the step count.
                    searchRegularRepository.getGroupedProductModelBy(
                        itemData.groupName,
                        itemData.manufactureName
                    ).orEmpty().forEach {
                        if (it.recentProduct == closedProductId) {
                            searchRegularRepository.deleteGropedProduct(it)
                        }
                    }
                    if (tempProductData.isDownloaded) {
                        GroupProductModelDBO().apply {
                            groupName = itemData.groupName
                            manufactureName = itemData.manufactureName
                            recentProduct = itemData.lastSelectedProductId
                        }.run { searchRegularRepository.createGroupProductModel(this) }
                        val actualProgressInfo = itemDataConverter.getActualGroupedProgress(
                            searchRegularRepository.getGroupedProductModelBy(
                                itemData.groupName,
                                itemData.manufactureName
                            ).orEmpty(),
                            itemData.dropDownItemList
                        )
                        itemData.apply {
                            procedureSelectedStep = actualProgressInfo.first
                            procedureStepsCount = actualProgressInfo.second
                        }
                    }
                    emitter.onSuccess(itemData)
                }
                is SearchItemData.GeneralItem -> {
                    // A general item copies downloaded state and procedure progress straight from
                    // its product data.
                    val productData = itemDataConverter.getTempProductData(itemData.productId)
                    itemData.apply {
                        isProductDownloaded = productData.isDownloaded
                        procedureSelectedStep = productData.procedureSelectedStep
                        procedureStepsCount = productData.procedureStepsCount
                    }
                    emitter.onSuccess(itemData)
                }
                else -> {}
            }
        }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { view?.updateLastSelectedItem(itemData) },
                {}
            )
            .disposedBy(productUpdateBag)
    }

    fun updateLastSelectedItem(closedProductId: Int, productId: Int) {
        // Converts the product to a search item and then to list item data before refreshing it;
        // an id the repository does not know does nothing.
        searchRegularRepository.getProductById(productId)?.let { product ->
            val item = modelConverter.convertProductToSearchItem(product)
            updateLastSelectedItem(closedProductId, itemDataConverter.getItemDataList(listOf(item)).first())
        }
    }

    fun onUpdateConnectionStateView() {
        updateConnectionStateView()
    }

    override fun detachView() {
        // All three bags are cleared before the view is detached, so pending searches, product
        // openings and item refreshes stop delivering results.
        searchBag.clear()
        productBag.clear()
        productUpdateBag.clear()
        super.detachView()
    }

    fun trackScreen(screen: String) {
        analyticTracker.trackScreen(screen)
    }

    companion object {
        /**
         * Minimum query length for the delayed text search.
         */
        private const val MIN_SYMBOLS_QUANTITY = 3
    }
}
