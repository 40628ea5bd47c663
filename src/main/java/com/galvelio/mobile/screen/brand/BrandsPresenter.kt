/*
 * Drives the brands screen by fetching either the full brand list or a name search from the
 * network. When a request fails, it falls back to brands built from the local manufacturer table.
 * Results reach the view as BrandInfo objects, and the public methods mostly toggle the view's
 * search, list, loader, empty-state and connection widgets. Only one brand request is tracked in
 * brandsRequest, and starting another removes the old one from the CompositeDisposable, which
 * disposes it, so a stale response cannot reach the view. Every view call goes through view?, so
 * calls made while no view is attached are dropped.
 */
package com.galvelio.mobile.screen.brand

import app.mapper.ProductCacheApi

import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.manufacturer.BrandInfo
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ModelConverter

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import app.util4.disposedBy
import app.util4.subscribeByDefault

import app.crashreport.BiltLoggers

import app.download4.ConnectorService
import app.download4.ConnectorServiceImpl

import analytics5.AnalyticTracker

import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit

class BrandsPresenter(private val connectorService: ConnectorService,
                      private val manufactureDao: ManufactureDao,
                      private val modelConverter: ModelConverter,
                      private val productDAO: ProductDAO,
                      private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
                      private val analyticTracker: AnalyticTracker,
                      private val productRepository: ProductCacheApi
) : BasePresenter<BrandsView>() {

    /**
     * Holds every subscription started here. clear() disposes them all but leaves the container
     * usable for new ones.
     */
    private val bag = CompositeDisposable()

    /**
     * The single brands request in flight, from either loadBrands or onSearchTextChangesForSearch.
     */
    private var brandsRequest: Disposable? = null

    private fun handleBrandsResult(result: List<BrandDTO>) {
        view?.let {
            if (result.isEmpty()) {
                showEmptyStateIfConnected()
            } else {
                // The count is the list size, so 12 brands give BrandInfo(12, those 12 brands).
                it.updateAllBrandsList(BrandInfo(result.size, result.toMutableList()))
                it.showAllBrandList()
            }
        }
    }

    private fun handleErrorAllBrands(throwable: Throwable?) {
        // A failed host lookup gets no generic error dialog. Cached brands are still shown for
        // every error.
        if (throwable !is UnknownHostException) {
            view?.showDefaultError()
        }
        showCachedBrands()
        // The error may be null, and only a non-null one is logged.
        if (throwable != null) {
            BiltLoggers.getBiltLogger().e(throwable)
        }
    }

    /**
     * Offline search keeps stored manufacturers whose trimmed, lower-cased name contains the
     * trimmed, lower-cased query. For example, " bolt" matches "Bolt Works".
     */
    private fun handleErrorSearchByBrand(throwable: Throwable, searchQuery: String) {
        val manufacturers = manufactureDao.queryForAll()
        // With no stored manufacturers there is nothing to search, so this path reports the
        // failure like an online error and hides the search list.
        if (manufacturers.isEmpty()) {
            if (throwable !is UnknownHostException) {
                view?.showDefaultError()
            }
            showEmptyStateIfConnected()
            view?.hideSearchList()
            BiltLoggers.getBiltLogger().e(throwable)
        } else {
            val brands = mutableListOf<BrandDTO>()
            for (i in manufacturers) {
                val fileNameContainsTheKeyword =
                    i.manufactureName?.lowercase(Locale.US)?.trim()?.contains(searchQuery.lowercase(Locale.US).trim())

                // A null manufacturer name gives null here, which fails the == true test, so
                // unnamed manufacturers are skipped.
                if (fileNameContainsTheKeyword == true) {
                    // A brand is kept only if at least one of its products passes isInMyStuff,
                    // given whether that product's VDS file is downloaded. This is the same test
                    // showCachedBrands uses.
                    val product = productDAO
                            .productsByManufactureId(i.manufactureId)
                            .firstOrNull { it.isInMyStuff(productRepository.isVDSFileDownloaded(it.productId)) }

                    if (product != null) {
                        brands.add(modelConverter.convertManufactureToBrandItem(i))
                    }
                }
            }
            if (brands.isEmpty()) {
                // Unlike the other empty paths, this one shows the empty state without checking
                // the connection.
                view?.showEmptyState()
            } else {
                view?.updateSearchResults(BrandInfo(brands.size, brands))
                view?.showSearchList()
            }
        }
    }

    private fun handleSearchResult(result: List<BrandDTO>) {
        view?.let {
            // An empty search result also hides the search list, which handleBrandsResult does not
            // do.
            if (result.isEmpty()) {
                it.hideSearchList()
                showEmptyStateIfConnected()
            } else {
                it.updateSearchResults(BrandInfo(result.size, result.toMutableList()))
                it.showSearchList()
            }
        }
    }

    /**
     * Rebuilds the brand list from stored manufacturers that have a qualifying product, and sends
     * it through updateCachedAllBrands rather than updateAllBrandsList.
     */
    private fun showCachedBrands() {
        val cachedBrandList = mutableListOf<BrandDTO>()
        for (manufacturer in manufactureDao.queryForAll()) {
            val product = productDAO.productsByManufactureId(manufacturer.manufactureId)
                .firstOrNull {
                    it.isInMyStuff(
                        productRepository.isVDSFileDownloaded(it.productId)
                    )
                }
            if (product != null) {
                cachedBrandList.add(modelConverter.convertManufactureToBrandItem(manufacturer))
            }
        }

        view?.run {
            if (cachedBrandList.isNotEmpty()) {
                updateCachedAllBrands(BrandInfo(cachedBrandList.size, cachedBrandList))
                showAllBrandList()
                hideEmptyState()
            } else {
                showEmptyStateIfConnected()
            }
        }
    }

    private fun showEmptyStateIfConnected() {
        // When offline, nothing happens here, so an empty result shows no empty-state view.
        connectorService.takeIf { it.isConnected() }?.run {
            view?.showEmptyState()
        }
    }

    fun clearDisposable() {
        bag.clear()
    }

    fun loadBrands(query: String) {
        // Queries of 3 or more characters search; shorter ones, including an empty query, reload
        // the full list. For example, "ab" lists all brands while "abc" searches.
        if (query.length >= MIN_QUERY_SEARCH) {
            onSearchTextChangesForSearch(query)
        } else {
            brandsRequest?.let { bag.remove(it) }
            // The cast requires the injected service to be a ConnectorServiceImpl, otherwise it
            // throws. doOnSubscribe hides the lists and the empty state and shows the loader.
            // doOnEvent hides the loader on both success and error.
            brandsRequest = (connectorService as ConnectorServiceImpl).allBrandsSingle().subscribeByDefault()
                .doOnEvent { _: List<BrandDTO>?, _: Throwable? -> view?.hideLoader() }
                .doOnSubscribe {
                    view?.run {
                        hideAllBrandList()
                        hideSearchList()
                        hideEmptyState()
                        showLoader()
                    }
                }
                .subscribe({ handleBrandsResult(it) }, { handleErrorAllBrands(it) })
            // Adding the request to the bag lets clearDisposable cancel it.
            brandsRequest?.disposedBy(bag)
        }
    }

    fun onClearButtonClick() {
        // Pending requests are cancelled first, so a late result cannot overwrite the restored
        // all-brands layout.
        clearDisposable()
        view?.run {
            showSearchView()
            showTitle()
            hideSearchContainer()
            showAllBrandList()
            hideSearchList()
            hideClearView()
            hideEmptyState()
            hideLoader()
            hideKeyboard()
        }
    }

    fun onFeedbackFragmentResult() {
        // Rechecks the connection 200 ms later. The error handler ignores failures, and the
        // subscription sits in the bag so that clearing the bag cancels a pending check.
        Single.create(
            SingleOnSubscribe<Boolean> { emitter ->
                emitter.onSuccess(true)
            }
        ).delay(200L, TimeUnit.MILLISECONDS)
            .subscribeByDefault()
            .subscribe(
                { onUpdateConnectionStateView() },
                { }
            ).disposedBy(bag)
    }

    fun onSearchClick() {
        view?.let {
            it.hideSearchView()
            it.hideTitle()
            it.showSearchContainer()
            it.hideAllBrandList()
            it.showSearchList()
            it.showClearView()
            it.hideEmptyState()
            // The previous query text and results are cleared so search mode starts empty.
            it.clearSearchEditText()
            it.clearSearchResultsAdapter()
            it.showKeyboard()
        }
        onUpdateConnectionStateView()
    }

    fun onSearchTextChangesForSearch(brandName: String) {
        brandsRequest?.let { bag.remove(it) }
        // brandName is captured so the offline fallback can filter stored manufacturers by the
        // same text.
        brandsRequest = (connectorService as ConnectorServiceImpl).searchByBrand(brandName).subscribeByDefault()
            .doOnEvent { _: List<BrandDTO>?, _: Throwable? -> view?.hideLoader() }
            .doOnSubscribe {
                view?.run {
                    showLoader()
                    hideAllBrandList()
                    hideEmptyState()
                    hideSearchList()
                }
            }
            .subscribe({ handleSearchResult(it) },
                { handleErrorSearchByBrand(it, brandName) })
        brandsRequest?.disposedBy(bag)
    }

    fun onUpdateConnectionStateView() {
        view?.run {
            if (connectorService.run { isConnected() }) {
                hideNoConnectionView()
            } else {
                showNoConnectionView()
            }
        }
    }

    fun onViewAllBrandsClick() {
        view?.run {
            hideLoader()
            showAllBrandList()
            hideSearchList()
            showSearchView()
            showTitle()
            hideSearchContainer()
            hideClearView()
            hideEmptyState()
            hideKeyboard()
        }
        onUpdateConnectionStateView()
    }

    fun openProductsByBrandScreen(brandDTO: BrandDTO) {
        // When online, any brand opens. When offline, a brand opens only if its id matches a
        // stored manufacturer id; otherwise the no-internet message is shown.
        if (connectorService.run { isConnected() }) {
            view?.openProductsByBrandScreen(brandDTO)
        } else {
            if (manufactureDao.queryForAll().any { it.manufactureId == brandDTO.id }) {
                view?.openProductsByBrandScreen(brandDTO)
            } else {
                view?.showNoInternetConnection()
            }
        }
    }

    fun prepare() {
        view?.run {
            showSearchView()
            hideMenuButton()
            showCloseButton()
        }
    }

    fun trackScreen(screen: String) {
        analyticTracker.trackScreen(screen)
    }

    fun trackUIActionWithLabel(action: FirebaseAnalyticsTrackerImpl.UIAction, label: String) {
        firebaseAnalyticsTracker.trackUIActionWithLabel(action, label)
    }

    companion object {

        /**
         * Minimum query length at which loadBrands searches instead of listing all brands.
         */
        const val MIN_QUERY_SEARCH = 3
    }
}
