/*
 * Presenter for the home screen that turns taps on My Stuff grid items and scanned model or brand
 * ids into navigation to product or brand screens, loads the tablet My Stuff list and deletes
 * stored items. Product opens go either through a fresh server lookup (registered products and
 * scanned models) or through local card-list preparation (phone and tablet variants), and the
 * result is passed to the nullable view. Every Rx subscription is added to one shared
 * CompositeDisposable, and several open paths clear it first. Server lookups for scans show the
 * lock screen, while product opens show the loader, and errors are turned into dialogs by HTTP
 * code or logged.
 */
package com.galvelio.mobile.screen.home

import app.accesskey.AccessKeyRepository
import app.crashreport.biltLogger
import app.download3.DisclaimerFileSource
import app.download4.ConnectorService
import app.download4.ConnectivityMonitorImpl
import app.model.Account
import app.product.navigation.ProductDetailsNavigator
import app.storage.ImageCategory
import app.util4.disposedBy
import app.util4.subscribeByDefault
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import brands.AppSession
import com.galvelio.selteza.api.brands.BrandDTO
import app.product.Product
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByModelIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.utils.exceptions.WrongLocalProductException
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.UnknownHostException
import retrofit2.HttpException

class HomePresenter(
    private val accessKeyRepository: AccessKeyRepository,
    private val productDetailsMediator: ProductDetailsNavigator,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val productDAO: ProductDAO,
    private val myStuffRepository: MyStuffRepository,
    private val procedureRepository: ProcedureRepository,
    private val analyticTracker: AnalyticTracker,
    private val myStuffRoamingInteractor: MyStuffRoamingInteractor,
    private val fileManager: DisclaimerFileSource,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val removeLocalProductUseCase: RemoveLocalProductUseCase,
    private val getProductFromApiByModelIntegrationIdUseCase: GetProductFromApiByModelIntegrationIdUseCase,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val connectorService: ConnectorService,
    private val productModelDAO: ProductModelDAO,
    private val resourceInteractor: AppSession,
    private val updateDataAfterLogout: UpdateDataAfterLogoutUseCase
) : BasePresenter<HomeView>() {

    /**
     * Shared by all subscriptions here; openProductDetails, openProductDetailsWithUpgrade and
     * openRegisteredProduct clear it, which disposes any work still running in it, such as a
     * pending open, list load or deletion.
     */
    private val bag = CompositeDisposable()

    /**
     * Picks the route from the server product: a registered flag reloads it from the server,
     * otherwise the local row for the same integration id is used. If no local row exists, it
     * returns without showing anything.
     */
    private fun checkProductResult(integrationId: String, openAccessoriesTab: Boolean, product: Product) {
        productDetailsMediator.clearProductData()
        val modelNumber = productModelDAO.getModelNumberByProductId(product.productId)

        if (product.isHasRegisteredProduct) {
            openRegisteredProduct(integrationId, modelNumber, openAccessoriesTab)
        } else {
            val productFromBd = productDAO.queryProductByProductIntegrationId(integrationId) ?: return
            if (!resourceInteractor.isTablet()) {
                openProductDetails(productFromBd, modelNumber, openAccessoriesTab)
            } else {
                // The upgrade flag is always false on this path, unlike the grid path, which takes
                // it from the grid item.
                openProductDetailsWithUpgrade(false, productFromBd, modelNumber, openAccessoriesTab)
            }
        }
    }

    /**
     * Only a 500 shows a dialog; any other brand error just hides the lock screen, and every error
     * is logged.
     */
    private fun handleBrandError(throwable: Throwable) {
        view?.hideLockScreen()

        if (throwable is HttpException && throwable.code() == 500) {

            view?.showOopsDialog()
        }

        biltLogger.e(throwable)
    }

    /**
     * Example: a 404 with brand id "b1" opens that brand and keeps the lock screen up for the
     * brand call, whereas a 404 with a blank brand id shows access denied.
     */
    private fun handleProductError(throwable: Throwable, brandIntegrationId: String) {
        if (throwable is HttpException) {
            // The model is unknown: fall back to the brand screen when a brand is given
            if (throwable.code() == 404 && brandIntegrationId.isNotBlank()) {
                openBrand(brandIntegrationId)
                return
            }
            // A refused product (403, or 404 without a brand) is shown as access denied, a 500 as
            // the oops dialog; HTTP errors are not logged.
            view?.hideLockScreen()
            when (throwable.code()) {
                403, 404 -> view?.showAccessDeniedDialog()
                // Other HTTP codes, such as 401, only hide the lock screen without a dialog.
                500 -> view?.showOopsDialog()
            }
        } else {
            view?.hideLockScreen()
            view?.showOopsDialog()
            biltLogger.e(throwable)
        }
    }

    /**
     * An UnknownHostException ends here silently; any other error triggers refreshDataIfNeeded,
     * and its result replaces the My Stuff view.
     */
    private fun handleRegisteredError(throwable: Throwable) {
        if (throwable !is UnknownHostException) {
            myStuffRepository.refreshDataIfNeeded().subscribeByDefault()
                .subscribe(
                    {
                        view?.updateMyStuffView(it)
                    },
                    {
                        processError(it)
                    }
                ).disposedBy(bag)
        }
    }

    /**
     * A null productIntegrationId is passed to the view as an empty string; the model number
     * defaults to null for scanned products.
     */
    private fun handleSuccess(product: Product, modelNumber: String? = null) {
        view?.hideLockScreen()
        productDetailsMediator.clearProductData()
        view?.openProductScreen(product.productId, modelNumber, product.productIntegrationId.orEmpty())
    }

    internal fun handleSuccessBrands(brandDTO: BrandDTO?) {
        view?.hideLockScreen()
        // A null brand hides the lock screen without navigating.
        brandDTO?.let { view?.openBrandScreen(it) }
    }

    /**
     * The lock screen is shown when the request subscribes and is hidden by both the success and
     * the error handler.
     */
    private fun openBrand(brandIntegrationId: String) {
        (connectorService as ConnectivityMonitorImpl).getBrandByIntegrationId(brandIntegrationId).subscribeByDefault()
            .doOnSubscribe { view?.showLockScreen() }
            .subscribe(
                {
                    handleSuccessBrands(it)
                },
                {
                    handleBrandError(it)
                }
            ).disposedBy(bag)
    }

    private fun openProduct(modelIntegrationId: String, brandIntegrationId: String) {
        // The model id is sent together with every stored access-key token hash, so the server can
        // decide whether this user may see the product.
        getProductFromApiByModelIntegrationIdUseCase.invoke(
            modelIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        ).subscribeByDefault()
            .doOnSubscribe { view?.showLockScreen() }
            .subscribe(
                {
                    handleSuccess(it)
                },
                {
                    handleProductError(it, brandIntegrationId)
                }
            ).disposedBy(bag)
    }

    /**
     * First resolves the country code, then prepares the product's card list for that country, and
     * only then opens the product screen. doOnEvent hides the loader on both success and error,
     * before the subscriber runs.
     */
    fun openProductDetails(productDBO: ProductDBO, modelNumber: String?, openAccessoriesTab: Boolean = false) {
        bag.clear()

        getCountryCodeUseCase.invoke()
            .flatMap { countryCode -> procedureRepository.initCardList(productDBO.productId, countryCode) }
            .subscribeByDefault()
            .doOnEvent { _, _ -> view?.hideLoader() }
            .subscribe(
                {
                    view?.openProductScreen(productDBO.productId, modelNumber, productDBO.productIntegrationId, openAccessoriesTab)
                },
                {
                    processError(it)
                }
            ).disposedBy(bag)
    }

    /**
     * Tablet variant of openProductDetails; it also clears the cached product details and tells
     * the view whether the product needs an update.
     */
    private fun openProductDetailsWithUpgrade(isNeedToUpdate: Boolean, productDBO: ProductDBO, modelNumber: String?, openAccessoriesTab: Boolean = false) {
        bag.clear()
        productDetailsMediator.clearProductData()

        getCountryCodeUseCase.invoke()
            .flatMap { countryCode -> procedureRepository.initCardList(productDBO.productId, countryCode) }
            .subscribeByDefault()
            .doOnEvent { _, _ -> view?.hideLoader() }
            .subscribe(
                {
                    view?.openProductDetailsWithUpdate(productDBO.productId, isNeedToUpdate, modelNumber, productDBO.productIntegrationId, openAccessoriesTab)
                },
                {
                    processError(it)
                }
            ).disposedBy(bag)
    }

    private fun openRegisteredProduct(productIntegrationId: String, modelNumber: String?, openAccessoriesTab: Boolean = false) {
        // The connectivity check runs before the bag is cleared, so when offline, running
        // subscriptions are kept and only the loader is hidden.
        if (!(connectorService as ConnectivityMonitorImpl).isConnected()) {
            view?.showNoInternetConnection()
            view?.hideLoader()
            return
        }
        bag.clear()

        // Navigation uses the product id returned by the server but keeps the caller's integration
        // id.
        getProductByProductIntegrationIdUseCase.invoke(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        ).subscribeByDefault()
            .doOnSubscribe { view?.showLoader() }
            .doOnEvent { _, _ -> view?.hideLoader() }
            .subscribe(
                {
                    view?.openProductScreen(it.productId, modelNumber, productIntegrationId, openAccessoriesTab)
                },
                {
                    processError(it)
                }
            ).disposedBy(bag)
    }

    /**
     * Only a 404 shows access denied; other errors are only logged, and a null error does nothing.
     */
    internal fun processError(error: Throwable?) {
        if (error is HttpException && error.code() == 404) {
            view?.showAccessDeniedDialog()
        }
        error?.let { biltLogger.e(it) }
    }

    /**
     * Route for a grid tap: a missing product or integration id shows the oops dialog and logs the
     * product name ("null" when absent). Registered products are reloaded from the server, phones
     * open the local details, and tablets open the upgrade variant with the grid's
     * isInNeedToUpgrade.
     */
    fun checkProduct(gridLayoutVO: GridLayoutVO) {
        productDetailsMediator.clearProductData()
        val product = gridLayoutVO.product
        val productModel = gridLayoutVO.productModel
        val modelNumber = productModel?.modelNumber
        if (product?.productIntegrationId == null) {
            view?.hideLoader()
            view?.showOopsDialog()
            biltLogger.e(WrongLocalProductException("Product integration id of local product is null!".plus(" (Product name: ").plus(product?.productName ?: "null").plus(")")))
            return
        }
        if (product.isRegistered) {
            openRegisteredProduct(product.productIntegrationId, modelNumber)
            return
        }

        if (!resourceInteractor.isTablet()) {
            openProductDetails(product, modelNumber)
            return
        }
        openProductDetailsWithUpgrade(gridLayoutVO.isInNeedToUpgrade, product, modelNumber)
    }

    /**
     * No lock screen or loader is shown here, and errors are only logged, so a failed lookup
     * leaves the screen unchanged.
     */
    fun checkProduct(productIntegrationId: String, openAccessoriesTab: Boolean = false) {
        getProductByProductIntegrationIdUseCase.invoke(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        ).subscribeByDefault().subscribe(
            {
                checkProductResult(productIntegrationId, openAccessoriesTab, it)
            },
            {
                biltLogger.e(it)
            }
        ).disposedBy(bag)
    }

    /**
     * A grid item without a product is ignored; otherwise the product's model row is removed in
     * both branches before the choice below.
     */
    fun deleteMyStuffItem(gridLayoutVO: GridLayoutVO, shouldDeleteFromRoaming: Boolean, account: Account?) {
        val product = gridLayoutVO.product ?: return
        val productId = product.productId
        productModelDAO.deleteByProductId(productId)

        // The product row stays in the database; its VDS file is deleted and its download state,
        // step index and flags are reset.
        if (shouldOnlyDeleteLocalVDSFile(product, shouldDeleteFromRoaming, account)) {
            fileManager.deleteVdsFile(productId, product.snapFilePath)
            productDAO.update(product, "download_date", "")
            productDAO.update(product, "selected_step_index", -1)
            productDAO.update(product, "is_disclaimer_accepted", false)
            productDAO.update(product, "is_satisfaction_submitted", false)
        } else {
            // Full removal: the product's whole file directory is deleted at once, then the
            // product record is removed asynchronously, and the roaming copy is removed only when
            // asked.
            fileManager.deleteFile(fileManager.getFileDir(productId, null, ImageCategory.All))
            removeLocalProductUseCase.invoke(product).subscribeByDefault()
                .subscribe(
                    {
                        biltLogger.d("Local product removed")
                    },
                    {
                        biltLogger.e(it)
                    }
                ).disposedBy(bag)
            if (shouldDeleteFromRoaming) {
                myStuffRoamingInteractor.deleteModelFromRoaming(product.modelIntegrationId).subscribeByDefault()
                    .subscribe(
                        {
                            biltLogger.d("Product from roaming removed")
                        },
                        {
                            biltLogger.e(it)
                        }
                    ).disposedBy(bag)
            }
        }
    }

    // Registered products, products with a receipt and items kept in the logged-in user's roaming only lose their downloaded files
    fun shouldOnlyDeleteLocalVDSFile(productDBO: ProductDBO, shouldDeleteFromRoaming: Boolean, account: Account?) = productDBO.isRegistered ||
        productDBO.isHasReceipt || (!shouldDeleteFromRoaming && account != null && account.isLoggedIn)

    fun loadTabletMyStuffItems(isLoggedIn: Boolean) {
        // Synchronizes roaming for the given login state, then reads the registered products; the
        // recovery below retries the read after either outcome.
        myStuffRoamingInteractor.synchronizeMyStuffRoaming(isLoggedIn)
            .andThen(myStuffRepository.getRegisteredProducts())
            .onErrorResumeNext { throwable: Throwable ->
                // On 401 the local data is reset as after a logout before the products are reloaded
                when {
                    throwable is HttpException && throwable.code() == 401 ->
                        updateDataAfterLogout.invoke().andThen(myStuffRepository.getRegisteredProducts())
                    else -> Completable.error(throwable).andThen(myStuffRepository.getRegisteredProducts())
                }
            }
            .subscribeByDefault()
            .subscribe(
                {
                    view?.updateMyStuffView(it)
                },
                {
                    handleRegisteredError(it)
                }
            ).disposedBy(bag)
    }

    fun onBiltSupportClicked() {
        view?.openBiltSupportScreen()
    }

    fun onGenericQrCodeRecognized() {
        view?.showPopupAppDownloadSuccess()
    }

    /**
     * The model id wins when both are given. Example: ("m1", "b1") opens the product and falls
     * back to brand b1 only on a 404; ("", "b1") opens the brand directly; two empty ids do
     * nothing.
     */
    fun openProductDetailsOrBrandScreen(modelIntegrationId: String, brandIntegrationId: String) {
        if (modelIntegrationId.isNotEmpty()) {
            openProduct(modelIntegrationId, brandIntegrationId)
        } else if (brandIntegrationId.isNotEmpty()) {
            openBrand(brandIntegrationId)
        }
    }

    fun trackScreen(screen: String) { (analyticTracker as BehaviorAnalyticsTracker).trackScreen(screen) }

    fun trackUIAction(action: FirebaseAnalyticsTrackerImpl.UIAction) {
        firebaseAnalyticsTracker.trackUIAction(action)
    }

    fun trackUIActionWithLabel(
        action: FirebaseAnalyticsTrackerImpl.UIAction,
        label: String
    ) {
        firebaseAnalyticsTracker.trackUIActionWithLabel(action, label)
    }

    /**
     * Resets local data as after a logout, then asks the view to check for updates; failures are
     * only logged.
     */
    fun updateDataAfterLogout() {
        updateDataAfterLogout.invoke().subscribeByDefault().subscribe(
            {
                view?.checkUpdates()
            },
            {
                biltLogger.e(it)
            }
        ).disposedBy(bag)
    }
}
