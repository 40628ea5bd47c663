/*
 * Presenter for a product information screen. On construction it starts loading the product,
 * either from the API or through the local lookup. Afterwards the view triggers actions that
 * preload manufacturer logos, choose between the registration and registered fragments, show or
 * hide a social sharing button on tablets, and send QR code analytics. Subscriptions go into two
 * CompositeDisposables that are cleared separately. Every callback reaches the view through view?,
 * so a result that arrives when no view is attached is dropped.
 */
package com.galvelio.mobile.screen.productinfo

import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import android.text.TextUtils
import brands.AppSession
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetRegistrationsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import app.crashreport.biltLogger
import di.productDataModule
import app.download3.DisclaimerFileSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import app.product.Product
import app.mapper.ProductCacheApi
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.util4.disposedBy
import app.util4.subscribeByDefault
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing

/**
 * Constructor parameters without val are only passed to InstructionPresenter. Names such as
 * productRepository and getProductByProductIntegrationIdUseCase, when used in member functions,
 * therefore resolve to superclass members, because a plain constructor parameter is not visible
 * there.
 */
class ProductInfoPresenter(
        private val productId: Int,
        private val productIntegrationId: String,
        fileManager: DisclaimerFileSource,
        private val productDAO: ProductDAO,
        labsModeModule: LabsModeModule,
        private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
        analyticTracker: AnalyticTracker,
        productModelDAO: ProductModelDAO,
        isNeedUpdate: Boolean,
        private val socialSharingRepository: AnalyticsConsent,
        productRepository: ProductCacheApi,
        updateProductModelUseCase: UpdateProductModelUseCase,
        addProductToRoamingUseCase: AddProductToRoamingUseCase,
        updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
        private val getRegistrationsUseCase: GetRegistrationsUseCase,
        getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
        getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
        private val accessKeyRepository: AccessKeyRepository,
        private val resourceInteractor: AppSession
) : InstructionPresenter<ProductInfoView>(productId, productIntegrationId, productModelDAO, labsModeModule, fileManager, analyticTracker, productRepository, updateProductModelUseCase, addProductToRoamingUseCase, updateProductUpdatedDateUseCase, getProductFromApiByProductIntegrationIdUseCase, getProductByProductIntegrationIdUseCase) {
    /**
     * Holds the initial load, logo preload, social sharing and QR analytics subscriptions, and is
     * emptied by clearDisposable.
     */
    private val bag = CompositeDisposable()
    /**
     * Kept apart from bag so that clearRegistrationsDisposable can cancel a registration check
     * without cancelling other work.
     */
    private val registrationsBag = CompositeDisposable()

    /**
     * Runs during construction and calls getHasAccessKeyProSecured, which queries productDAO
     * synchronously on the thread that builds the presenter.
     */
    init {
        // Products that need an update or are secured by a pro access key are loaded from the API
        if (isNeedUpdate || getHasAccessKeyProSecured()) {
            // The emitted product is discarded in both branches, and only an error reaches the
            // view through handleError.
            getProductFromApiByProductIntegrationIdUseCase
                    .invoke(productIntegrationId, accessKeyRepository.allTokenSHA).subscribeByDefault().subscribe(
                            { },
                            { view?.handleError(it) }).disposedBy(bag)
        } else {
            getProductByProductIntegrationIdUseCase
                    .invoke(productIntegrationId, accessKeyRepository.allTokenSHA).subscribeByDefault().subscribe(
                            { },
                            { view?.handleError(it) }).disposedBy(bag)
        }
    }

    /**
     * orEmpty turns a missing manufacturer or URL into an empty string, so preloadImage is still
     * called twice, once for the manufacturer and once for the parent manufacturer.
     */
    private fun downloadManufacturerLogos() {
        productRepository.getLocalProductByProductId(productId)
                .subscribeByDefault()
                .subscribe({
                    when (it) {
                        is SuccessRequestResult -> {
                            val product = it.value
                            view?.preloadImage(product.manufacturer?.brandsViewLogoUrl.orEmpty())
                            view?.preloadImage(product.parentManufacturer?.brandsViewLogoUrl.orEmpty())
                        }
                        is FailureRequestResult -> biltLogger.e(it.exception)
                        is EmptyRequestResult -> Unit
                    }
                }, {
                    // A stream error is only logged, and the view is not told.
                    biltLogger.e(it)
                }).disposedBy(bag)
    }

    /**
     * Returns true only when the row exists and its flag is true. A null row or a null flag gives
     * false, so init then takes the local lookup branch.
     */
    private fun getHasAccessKeyProSecured(): Boolean =
            productDAO.queryProductById(productId)?.isAccessKeySecured == true

    /**
     * The calls are nested because registrations are keyed by the product's modelIntegrationId,
     * which is known only after the product lookup succeeds. Both subscriptions go into
     * registrationsBag, and every terminal path hides the progress shown here.
     */
    fun checkRegistrations() {
        view?.showProgress()
        getProductByProductIntegrationIdUseCase.invoke(productIntegrationId, accessKeyRepository.allTokenSHA)
                .subscribeByDefault()
                .subscribe({ product ->
                    getRegistrationsUseCase(product.modelIntegrationId)
                            .subscribeByDefault()
                            .subscribe({
                                // The registration screen is tracked for every registration result
                                // before the branch below runs, but not when either stream errors.
                                trackScreen("P : Registration")
                                view?.hideProgress()
                                when (it) {
                                    is SuccessRequestResult -> {
                                        // The success value is treated as a list. A non-empty list
                                        // means the model already has a registration, so the
                                        // registered fragment is shown.
                                        if ((it.value as List<*>).isNotEmpty()) {
                                            view?.showRegisteredFragment(product.modelIntegrationId)
                                        } else {
                                            view?.showRegistrationFragment(product.modelIntegrationId)
                                        }
                                    }
                                    is EmptyRequestResult -> view?.showRegistrationFragment(product.modelIntegrationId)
                                    is FailureRequestResult -> {
                                        biltLogger.e(it.exception)
                                        // Empty and failure results both fall back to the
                                        // registration fragment, so the user can still register.
                                        view?.showRegistrationFragment(product.modelIntegrationId)
                                    }
                                }
                            }, {
                                view?.hideProgress()
                                biltLogger.e(it)
                            })
                            .disposedBy(registrationsBag)
                }, {
                    // If the product lookup fails, no registration request is made and no fragment
                    // is shown.
                    view?.hideProgress()
                    biltLogger.e(it)
                })
                .disposedBy(registrationsBag)
    }

    /**
     * On non-tablets nothing is requested and the button state is left unchanged. zip waits for
     * both sources. An error in either one goes to the final handler, which only logs it, so the
     * button keeps its current state.
     */
    fun checkSocialSharing() {
        if (resourceInteractor.isTablet) {
            Single.zip(
                    getProductByProductIntegrationIdUseCase.invoke(productIntegrationId, accessKeyRepository.allTokenSHA),
                    socialSharingRepository.getByProductIntegrationId(productIntegrationId)
            ) { a: Product, b: RequestResult<SocialSharing> -> a to b }
                    .subscribeByDefault()
                    .subscribe({
                        val product = it.first
                        when (it.second) {
                            is SuccessRequestResult -> {
                                // Example: a link that is not empty on a product that is neither
                                // pro nor deactivated shows the button, while a pro product with
                                // the same link hides it.
                                if ((it.second as SuccessRequestResult).value.link.isNotEmpty() && !product.isPro && !product.isDeactivated) {
                                    view?.showSocialSharingButton()
                                } else {
                                    view?.hideSocialSharingButton()
                                }
                            }
                            is FailureRequestResult -> {
                                view?.hideSocialSharingButton()
                                biltLogger.e((it.second as FailureRequestResult).exception)
                            }
                            is EmptyRequestResult -> view?.hideSocialSharingButton()
                        }
                    }, { biltLogger.e(it) }).disposedBy(bag)
        }
    }

    /**
     * Reloading the module comes before clearing bag. Subscriptions in registrationsBag are not
     * touched here.
     */
    fun clearDisposable() {
        // Reload the product data module so its definitions are created anew
        unloadKoinModules(productDataModule)
        loadKoinModules(productDataModule)
        bag.clear()
    }

    /**
     * Cancels only pending registration lookups, including an inner registrations request already
     * in flight.
     */
    fun clearRegistrationsDisposable() {
        registrationsBag.clear()
    }

    /**
     * Starts the logo preload. The lookup runs asynchronously and its subscription is held in bag.
     */
    fun initData() {
        downloadManufacturerLogos()
    }

    fun sendQRCodeAnalytic(action : FirebaseAnalyticsTrackerImpl.UIAction) {
        productRepository.getLocalProductByProductId(productId)
                .subscribeByDefault()
                .subscribe({
                    when (it) {
                        is SuccessRequestResult -> {
                            val product = it.value
                            // Example: productName "Drill" with models [A1, B2] gives the label
                            // "Drill A1, B2". An empty model list leaves the name followed by a
                            // trailing space.
                            val text = product.productName + " " + TextUtils.join(", ", product.modelNumberList)
                            firebaseAnalyticsTracker.trackUIActionWithLabel(action, text)
                        }
                        is FailureRequestResult -> biltLogger.e(it.exception)
                        is EmptyRequestResult -> Unit
                    }
                }, {
                    // A stream error is only logged, so no analytic is sent for that action.
                    biltLogger.e(it)
                }).disposedBy(bag)
    }

    // The model number is only updated on tablets
    override fun updateModelNumber(modelNumberCallback: (String) -> Unit, triangleVisibilityCallback: (Boolean) -> Unit, errorCallback: ((Throwable) -> Unit)?, needRefreshFromNetwork: Boolean) {
        // On non-tablets none of the callbacks runs, errorCallback included, so callers must not
        // wait on them.
        if (resourceInteractor.isTablet)
            super.updateModelNumber(modelNumberCallback, triangleVisibilityCallback, errorCallback, needRefreshFromNetwork)
    }
}
