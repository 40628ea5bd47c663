/*
 * Serves the product screens, keyed by a product id and an integration id. Reads go through the
 * local use case, and the model-number refresh can go first to the network use case. Results reach
 * the view through callbacks it passes in. Every subscription joins instructionBag, which
 * detachView clears. Saving a model number chains three completables: store the model, add the
 * product to roaming, then update its updated date. The companion's static helpers hold the bodies
 * of these chains and take the presenter as a parameter, which lets them reach its private
 * members.
 */
package com.galvelio.mobile.screen.base

import analytics5.AnalyticTracker
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.product.Product
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.generateParamsForAnalytic
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The part the product screens share (guides, registration, product details): the product's
 * name, its model number (the one saved for the product, or the only one it has), the
 * manufacturer's logo, and the screen tracking with the product's parameters.
 */
open class InstructionPresenter<V>(
    private val productId: Int,
    private val productIntegrationId: String,
    private val productModelDAO: ProductModelDAO,
    private val labsModeModule: LabsModeModule,
    private val fileManager: DisclaimerFileSource,
    private val analyticsTracker: AnalyticTracker,
    protected val productRepository: ProductCacheApi,
    private val updateProductModelUseCase: UpdateProductModelUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    protected val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
    protected val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
) : BasePresenter<V>() {

    /**
     * Takes the ids from the runtime model. A null productIntegrationId becomes "", and product()
     * then looks up with that empty id.
     */
    constructor(
        model: BILTRuntimeModel,
        productModelDAO: ProductModelDAO,
        labsModeModule: LabsModeModule,
        fileManager: DisclaimerFileSource,
        analyticsTracker: AnalyticTracker,
        productRepository: ProductCacheApi,
        updateProductModelUseCase: UpdateProductModelUseCase,
        addProductToRoamingUseCase: AddProductToRoamingUseCase,
        updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
        getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
        getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    ) : this(
        model.productId, model.productIntegrationId.orEmpty(), productModelDAO, labsModeModule, fileManager,
        analyticsTracker, productRepository, updateProductModelUseCase, addProductToRoamingUseCase,
        updateProductUpdatedDateUseCase, getProductFromApiByProductIntegrationIdUseCase, getProductByProductIntegrationIdUseCase,
    )

    /**
     * Holds the subscriptions that the methods below start.
     */
    private val instructionBag = CompositeDisposable()

    /**
     * Each call starts a fresh local look-up, and no second argument is given.
     */
    private fun product(): Single<Product> = getProductByProductIntegrationIdUseCase(productIntegrationId, null)

    override fun detachView() {
        // clear, not dispose, so the bag can take new subscriptions if a view attaches again.
        // Pending look-ups are cancelled before the base class detaches.
        instructionBag.clear()
        super.detachView()
    }

    fun updateProductName(productNameCallback: (String) -> Unit) {
        // The text comes from initProductName, given the status, the name and the labs-mode
        // hide-status flag. If the look-up fails, the callback is never called.
        product().subscribeByDefault().subscribe({
            productNameCallback(initProductName(it.status, it.productName, labsModeModule.isHideStatus()))
        }, { ignoreTrackScreenError(it) }).disposedBy(instructionBag)
    }

    /**
     * The model number shown is the one saved for the product; the triangle (model not chosen yet)
     * shows when none is saved and the product has several. With needRefreshFromNetwork the
     * product is fetched first; if that fails, errorCallback hears of it and the local data is shown.
     */
    open fun updateModelNumber(
        modelNumberCallback: (String) -> Unit,
        triangleVisibilityCallback: (Boolean) -> Unit,
        errorCallback: ((Throwable) -> Unit)? = null,
        needRefreshFromNetwork: Boolean = true,
    ) {
        // On the network path, success and failure both end on local data. Success shows the saved
        // model number against the fetched product's model list. Failure reports the error and
        // calls this method again with needRefreshFromNetwork false, so at most one fallback runs.
        // On the local path, a failure only reaches errorCallback.
        if (needRefreshFromNetwork) {
            getProductFromApiByProductIntegrationIdUseCase(productIntegrationId, null).subscribeByDefault().subscribe({
                refreshModelNumberFromLocal(this, modelNumberCallback, triangleVisibilityCallback, errorCallback, it)
            }, {
                fallBackToLocalOnError(this, modelNumberCallback, triangleVisibilityCallback, errorCallback, it)
            }).disposedBy(instructionBag)
        } else {
            product().subscribeByDefault().subscribe({
                refreshModelNumberFromLocal(this, modelNumberCallback, triangleVisibilityCallback, errorCallback, it)
            }, { errorCallback?.invoke(it) }).disposedBy(instructionBag)
        }
    }

    private fun showLocalModelNumber(modelNumberCallback: (String) -> Unit, triangleVisibilityCallback: (Boolean) -> Unit, modelNumbers: List<String>) {
        // A failing look-up of the saved model number becomes "", so the pair still reaches
        // handleLocalModelNumber and the single-model rule can apply.
        productModelDAO.findModelNumberByProductId(productId)
            .onErrorReturn { "" }
            .map { Pair(it, modelNumbers) }
            .subscribeByDefault()
            .subscribe({ handleLocalModelNumber(modelNumberCallback, this, triangleVisibilityCallback, it) }, { ignoreTrackScreenError(it) })
            .disposedBy(instructionBag)
    }

    /** The model number the user picked: saved for the product, which then goes to My Stuff roaming. */
    fun saveModelNumber(modelNumber: String) {
        // The three writes run in order and stop at the first failure. If saving the model fails,
        // the product is not added to roaming and its date is not touched. Errors are dropped.
        product().flatMapCompletable { saveModelNumberForProduct(this, modelNumber, it) }
            .subscribeByDefault()
            .subscribe({}, { ignoreTrackScreenError(it) })
            .disposedBy(instructionBag)
    }

    fun onModelNumberClicked(showSelectModelDialog: () -> Unit) {
        // The presenter does no work here, and the caller's lambda shows the dialog.
        showSelectModelDialog()
    }

    /** Calls back with whether the product view shows its manufacturer's logo, and the logo's address. */
    fun loadManufacturerLogo(productIntegrationId: String, logoCallback: (Boolean, String) -> Unit) {
        // Looks up by the integration id passed in, not the presenter's own. A missing
        // manufacturer or logo gives (false, "").
        getProductByProductIntegrationIdUseCase(productIntegrationId, null).subscribeByDefault().subscribe({
            val logoUrl = it.manufacturer?.productViewLogoUrl.orEmpty()
            logoCallback(logoUrl.isNotEmpty(), logoUrl)
        }, { ignoreTrackScreenError(it) }).disposedBy(instructionBag)
    }

    fun trackScreen(screenName: String) {
        // Tracking waits for the local product so its parameters can be attached. If the look-up
        // fails, nothing is tracked.
        product().subscribeByDefault().subscribe({ trackScreenWithParams(this, screenName, it) }, { ignoreTrackScreenError(it) })
            .disposedBy(instructionBag)
    }

    /**
     * Static helpers, callable from Java, that the subscriptions above call with the presenter
     * passed in.
     */
    companion object {
        @JvmStatic
        fun refreshModelNumberFromLocal(
            presenter: InstructionPresenter<*>, modelNumberCallback: (String) -> Unit, triangleVisibilityCallback: (Boolean) -> Unit,
            errorCallback: ((Throwable) -> Unit)?, product: Product,
        ): Any {
            // The product supplies only its model list, and the saved choice is read again from
            // productModelDAO.
            presenter.showLocalModelNumber(modelNumberCallback, triangleVisibilityCallback, product.modelNumberList)
            return Unit
        }

        @JvmStatic
        fun fallBackToLocalOnError(
            presenter: InstructionPresenter<*>, modelNumberCallback: (String) -> Unit, triangleVisibilityCallback: (Boolean) -> Unit,
            errorCallback: ((Throwable) -> Unit)?, error: Throwable,
        ): Any {
            // The error is reported before the retry, so the view hears of the network failure and
            // still receives local data.
            errorCallback?.invoke(error)
            presenter.updateModelNumber(modelNumberCallback, triangleVisibilityCallback, errorCallback, false)
            return Unit
        }

        /** pair: the model number saved for the product (may be empty) and the product's model numbers. */
        @JvmStatic
        fun handleLocalModelNumber(modelNumberCallback: (String) -> Any?, presenter: InstructionPresenter<*>, triangleVisibilityCallback: (Boolean) -> Any?, pair: Pair<*, *>) {
            val saved = pair.first as? String ?: ""
            val modelNumbers = (pair.second as? List<*>)?.filterIsInstance<String>() ?: emptyList()
            // With saved "" and ["X1"], the view shows "X1" and hides the triangle. With saved ""
            // and ["X1", "X2"], it shows "" with the triangle. With saved "X2", it shows "X2"
            // without the triangle, whatever the list holds. Non-String elements are dropped
            // before counting.
            val shown = if (saved.isEmpty() && modelNumbers.size == 1) modelNumbers[0] else saved
            modelNumberCallback(shown)
            triangleVisibilityCallback(shown.isEmpty() && modelNumbers.size > 1)
        }

        /**
         * andThen starts the roaming step only after the model update completes, and a failed
         * update skips it.
         */
        @JvmStatic
        fun saveModelNumberForProduct(presenter: InstructionPresenter<*>, modelNumber: String, product: Product): Completable =
            presenter.updateProductModelUseCase(product.productId, modelNumber).andThen(handleProducts(presenter, product))

        /**
         * Adds the product to roaming, then updates its date. Both steps are keyed by the
         * product's integration id, not the presenter's.
         */
        @JvmStatic
        fun handleProducts(presenter: InstructionPresenter<*>, product: Product): Completable =
            presenter.addProductToRoamingUseCase(product.productIntegrationId)
                .andThen(presenter.updateProductUpdatedDateUseCase(product.productIntegrationId))

        /**
         * Passes product to saveMapper as given and returns whatever it returns.
         */
        @JvmStatic
        fun applySaveMapper(saveMapper: PresenterInvoker, product: Any?): Any? = saveMapper.invoke(product)

        @JvmStatic
        fun trackScreenWithParams(presenter: InstructionPresenter<*>, screenName: String, product: Product): Any {
            presenter.analyticsTracker.trackScreen(screenName, product.generateParamsForAnalytic())
            return Unit
        }

        /** A failed look-up falls back to the given text. */
        @JvmStatic
        fun handleError(callback: (String) -> Any?, fallback: String, error: Throwable): Any? = callback(fallback)

        /** Tracking and look-ups that fail are not reported further. */
        @JvmStatic
        fun ignoreTrackScreenError(error: Throwable) = Unit
    }
}
