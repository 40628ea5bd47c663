/*
 * Drives the "my stuff" product grid: it loads the registered products, optionally after a roaming
 * sync, and recovers from load errors. It switches the view between the empty, list and search
 * states, and filters the list by a search query. It removes an item either by resetting only its
 * downloaded file data or by deleting the whole product, and it reloads procedure data before
 * opening a product. Every Rx subscription is added to one shared CompositeDisposable. All view
 * calls use `view?`, so results that arrive while no view is attached are dropped.
 */
package com.galvelio.mobile.screen.mystuff

import app.crashreport.BiltLoggers
import app.di4.procedureDataModule
import app.download3.DisclaimerFileSource
import app.download4.ConnectorService
import app.util4.disposedBy
import app.util4.subscribeByDefault
import analytics5.AnalyticTracker
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import retrofit2.HttpException
import app.storage.ImageCategory
import app.download3.ProductFileStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.UnknownHostException

class SPMyStuffPresenter(
    private val myStuffRepository: MyStuffRepository,
    private val connectorService: ConnectorService,
    private val procedureRepository: ProcedureRepository,
    private val fileManager: DisclaimerFileSource,
    private val productDAO: ProductDAO,
    private val analyticTracker: AnalyticTracker,
    private val productModelDAO: ProductModelDAO,
    private val myStuffRoamingInteractor: MyStuffRoamingInteractor,
    private val removeLocalProductUseCase: RemoveLocalProductUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val updateDataAfterLogout: UpdateDataAfterLogoutUseCase
) : BasePresenter<SPMyStuffView>() {

    /**
     * Holds every subscription made here; clear() disposes them but leaves the bag usable, so the
     * presenter can subscribe again after clearDisposable.
     */
    private val bag = CompositeDisposable()

    /**
     * shouldSync defaults to false, so the click handlers reload the list without a roaming sync;
     * only callers passing true sync first.
     */
    fun initMyStuffData(shouldSync: Boolean = false, isLoggedIn: Boolean) {
        view?.showProgress()

        // The sync must complete before the products are fetched; an error from either step goes
        // to the recovery branch below.
        synchronizeRoaming(shouldSync, isLoggedIn)
                .andThen(myStuffRepository.getRegisteredProducts())
                .onErrorResumeNext { throwable ->
                    // On an authorization error the local data is updated for the logged out state
                    when (throwable) {
                        is HttpException -> {
                            // Only HTTP 401 runs the logout update and then retries the fetch. Any
                            // other error becomes Completable.error, which skips andThen. For
                            // example, a 500 goes straight to refreshDataIfNeeded.
                            if (throwable.code() == 401) {
                                updateDataAfterLogout()
                            } else {
                                io.reactivex.rxjava3.core.Completable.error(throwable)
                            }
                        }
                        else -> io.reactivex.rxjava3.core.Completable.error(throwable)
                    }.andThen(myStuffRepository.getRegisteredProducts())
                            .onErrorResumeNext {
                                // Also catches a failed retry after a 401; an error from
                                // refreshDataIfNeeded itself reaches the subscriber's error
                                // callback.
                                myStuffRepository.refreshDataIfNeeded()
                            }
                }
                .subscribeByDefault()
                .subscribe(
                        { myStuffItems ->
                            view?.hideProgress()
                            // Progress is hidden in both callbacks, so the spinner is never left
                            // visible after success or failure.
                            handleSuccessMyStuffItems(myStuffItems)
                        },
                        { throwable ->
                            view?.hideProgress()
                            // Failures are only logged here; the view keeps whatever items it
                            // already had.
                            BiltLoggers.biltLogger.e(throwable)
                        }
                )
                .disposedBy(bag)
    }

    /**
     * When not syncing, an already completed Completable lets the chain go directly to the product
     * fetch.
     */
    private fun synchronizeRoaming(synchronize: Boolean, isLogged: Boolean): io.reactivex.rxjava3.core.Completable {
        return if (synchronize) myStuffRoamingInteractor.synchronizeMyStuffRoaming(isLogged) else
            io.reactivex.rxjava3.core.Completable.complete()
    }

    private fun handleSuccessMyStuffItems(list: List<GridLayoutVO>) {
        updateEmptyStateAndSearchIcon(list)
        view?.updateMyStuffItems(list)
    }

    private fun updateEmptyStateAndSearchIcon(items: List<GridLayoutVO>) {
        // An empty list hides every search affordance. A non-empty list does not reopen the search
        // container, so an open search stays as it was.
        if (items.isEmpty()) {
            view?.hideKeyboard()
            view?.showEmptyMyStuffView()
            view?.hideSearchIcon()
            view?.hideSearchContainer()
        } else {
            view?.hideEmptySearchResults()
            view?.hideEmptyMyStuffView()
            view?.showSearchIcon()
        }
    }

    fun clearDisposable() {
        // Disposes all pending work, including product removal and roaming deletion, if they have
        // not finished.
        bag.clear()
    }

    fun onViewAllMyProductsClicked(isLoggedIn: Boolean) {
        view?.hideFooter()
        // This reload is asynchronous, so the view calls below run before the new items arrive.
        initMyStuffData(isLoggedIn = isLoggedIn)
        view?.hideEmptySearchResults()
        view?.hideKeyboard()
        view?.hideSearchContainer()
        view?.showSearchIcon()
        view?.removeSearchQuery()
        view?.hideClearButton()
        view?.showTitle()
    }


    fun refreshAndFilterData(searchQuery: String) {
        // The emitted products are discarded; the fetch only refreshes the repository before
        // filterData queries it.
        myStuffRepository.getRegisteredProducts()
                .subscribeByDefault()
                .subscribe(
                        { filterData(searchQuery) },
                        { error -> handleError(error) }
                )
                .disposedBy(bag)
    }

    private fun handleError(throwable: Throwable) {
        // A host lookup failure is ignored without any fallback, so the current grid stays on
        // screen.
        if (throwable is UnknownHostException) {
            return
        }

        // Any other error falls back to refreshDataIfNeeded, and its list replaces the grid and
        // empty state.
        myStuffRepository.refreshDataIfNeeded()
                .subscribeByDefault()
                .subscribe(
                        { list -> handleSuccessMyStuffItems(list) }, { error ->
                    BiltLoggers.biltLogger.e(error)
                }
                )
                .disposedBy(bag)
    }

    fun onClearClicked(isChangeByFiltering: Boolean, isLoggedIn: Boolean) {
        view?.hideFooter()
        view?.removeSearchQuery()
        view?.hideSearchContainer()
        view?.hideClearButton()
        view?.showSearchIcon()
        view?.showTitle()
        view?.hideKeyboard()
        view?.hideEmptySearchResults()
        // Only a grid replaced by filtering needs the full list reloaded; otherwise it still shows
        // all items.
        if (isChangeByFiltering) {
            initMyStuffData(isLoggedIn = isLoggedIn)
        }
    }

    fun onSearchClicked() {
        view?.showSearchContainer()
        view?.showClearButton()
        view?.hideSearchIcon()
        view?.requestFocusOnSearchField()
        // The adapter is notified after the search field opens, so the list can redraw for the
        // search state.
        view?.notifyAdapterData()
        view?.hideTitle()

    }

    fun filterData(searchQuery: String) {
        myStuffRepository.findMyStuffItemsBySearchQuery(searchQuery)
                .subscribeByDefault()
                .subscribe(
                        { list ->
                            if(list.isNotEmpty()){
                                view?.hideEmptySearchResults()
                                view?.showFooter()
                                view?.updateMyStuffItems(list)
                            } else {
                                view?.showEmptySearchResults()
                            }
                        },
                        { error ->
                            BiltLoggers.biltLogger.e(error)
                        }
                )
                .disposedBy(bag)
    }

    private fun checkMyStuffItems() {
        myStuffRepository.getLocalMyStuffItems()
                .filter { it.isEmpty() }
                .subscribeByDefault()
                .subscribe {
                    view?.showEmptyMyStuffView()
                    view?.hideSearchContainer()
                    view?.hideSearchIcon()
                }
                .disposedBy(bag)
    }

    fun removeMyStuffItem(gridLayoutVO: GridLayoutVO, position: Int, shouldDeleteFromRoaming: Boolean, shouldOnlyDeleteLocalVDSFile: Boolean) {
        val product = gridLayoutVO.product
        // A null product makes the whole method do nothing.
        product?.let {
            val productId: Int = product.productId
            // The product's model rows are deleted in both removal modes.
            productModelDAO.deleteByProductId(productId)
            // This mode keeps the product in the grid and resets only its download-related
            // columns.
            if (shouldOnlyDeleteLocalVDSFile) {
                fileManager.deleteVdsFile(productId, product.snapFilePath)

                productDAO.update(product, "download_date", "")
                productDAO.update(product, "selected_step_index", -1)
                productDAO.update(product, "is_disclaimer_accepted", false)
                // Writes the product's current registration flag back unchanged, while the other
                // columns get reset values.
                productDAO.update(product, "is_registered", product.isRegistered)
                productDAO.update(product, "is_satisfaction_submitted", false)

                // Re-reading from the database makes the grid item carry the values just written
                // instead of the stale object.
                gridLayoutVO.product = productDAO.queryProductById(productId)
                gridLayoutVO.productModel = productModelDAO.getProductModelByProductId(productId)
                gridLayoutVO.visibleUpdateButton = false

                // The repository index is one less than the view position; for example, position 3
                // replaces repository item 2 and redraws view position 3.
                myStuffRepository.setItem(position - 1, gridLayoutVO)
                view?.updateDeleteButton(position, gridLayoutVO)
            } else {
                // Get the product's file directory
                val innerDataFile = (fileManager as ProductFileStore).getFileDir(productId, ImageCategory.All)
                // Remove the product's file directory
                fileManager.deleteFile(innerDataFile)

                // Remove the local product data
                removeLocalProductUseCase.invoke(product)
                        .subscribeByDefault()
                        .subscribe({
                            BiltLoggers.biltLogger.d("Local product removed")
                        }, { BiltLoggers.biltLogger.e(it) })
                        .disposedBy(bag)

                // The item leaves the repository and the view immediately, without waiting for the
                // local removal to finish.
                myStuffRepository.removeItem(gridLayoutVO)
                view?.removeItem(gridLayoutVO)
                view?.checkCurrentItems()
                // Re-reads local items to switch to the empty state if this was the last product.
                checkMyStuffItems()

                if (shouldDeleteFromRoaming) {
                    // Roaming deletion uses the model's integration id, and a failure is only
                    // logged; the local removal is not undone.
                    myStuffRoamingInteractor.deleteModelFromRoaming(product.modelIntegrationId)
                            .subscribeByDefault()
                            .subscribe({
                                BiltLoggers.biltLogger.d("Product from roaming removed")
                            }, { BiltLoggers.biltLogger.e(it) })
                            .disposedBy(bag)
                }
            }
        }

    }

    fun trackScreen(screen: String) {
        analyticTracker.trackScreen(screen)
    }

    fun updateProduct(productDBO: ProductDBO) {
        // Offline, nothing is reloaded and the product is not opened.
        if (!connectorService.isConnected) {
            view?.showNoConnectionDialog()
            return
        }
        // Unloading before loading makes later lookups of the procedure module resolve against
        // freshly loaded definitions instead of the instances held before.
        unloadKoinModules(procedureDataModule)
        loadKoinModules(procedureDataModule)

        // The country code is fetched first because initCardList needs it. The details screen
        // opens only if both steps succeed; otherwise the error is logged.
        getCountryCodeUseCase()
                .flatMap { initCardListForProduct(productDBO, it) }
                .subscribeByDefault()
                .subscribe({ openProductAfterUpdate(productDBO, it) }, { logUpdateProductError(it) }).disposedBy(bag)
    }

    private fun initCardListForProduct(product: ProductDBO, countryCode: String) =
            procedureRepository.initCardList(product.productId, countryCode)

    private fun openProductAfterUpdate(product: ProductDBO, items: List<*>) {
        // Opens details with both the local product id and its integration id; the card list
        // result is not passed on.
        view?.openProductDetails(product.productId, product.productIntegrationId)
    }

    private fun logUpdateProductError(throwable: Throwable) {
        BiltLoggers.biltLogger.e(throwable)
    }
}
