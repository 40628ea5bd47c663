/*
 * Backs a product detail screen for one product, whose id and integration id are read from the
 * SavedStateHandle on each use. Two StateFlows, status flavors and social sharing, are rewritten
 * from ioDispatcher coroutines and collected by the fragment, while other results go back through
 * caller callbacks, some of them run on ioDispatcher. Model numbers come from the network use case
 * when connected and otherwise, or on any error, from the DAO cache. Rx subscriptions gather in
 * disposables until onCleared.
 */
package app.product3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.ProductCacheApi
import app.result2.SuccessRequestResult
import app.sharing2.SocialSharing
import app.sharing.AnalyticsConsent
import app.accesskey.AccessKeyRepository
import app.accessory.Accessory
import app.analytics.PatPhase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.AnalyticsTracker
import app.logging.getBiltLogger
import app.product.status.AccessoriesSource
import app.download4.ConnectorService
import app.download3.ProductFileStore
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.utils.LabsModeModule

class ProductDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    val productRepository: ProductCacheApi,
    private val analyticsConsent: AnalyticsConsent,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val accessKeyRepository: AccessKeyRepository,
    private val updateProductModelUseCase: UpdateProductModelUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val accessoriesSource: AccessoriesSource,
    val ioDispatcher: CoroutineDispatcher,
    private val dispatcher: CoroutineDispatcher,
    private val productModelDao: ProductModelDAO,
    private val disclaimerFileSource: ProductFileStore,
    private val connectorService: ConnectorService,
    private val labsModeModule: LabsModeModule
) : ViewModel() {

    /**
     * Holds the Rx subscriptions of saveModelNumber and updateModelNumber, and onCleared clears it
     * so their callbacks stop once the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts at Loading and stays there until updateStatusFlavors writes it, which is the only
     * method that does.
     */
    private val _statusFlavorsState = MutableStateFlow<StatusFlavorsState>(Loading)
    val statusFlavorsState: StateFlow<StatusFlavorsState> = _statusFlavorsState

    /**
     * Starts Hidden, so the share button stays gone until updateSocialSharing decides.
     */
    private val _socialSharingState = MutableStateFlow<SocialSharingState>(Hidden)
    val socialSharingState: StateFlow<SocialSharingState> = _socialSharingState

    /**
     * The model numbers last passed to updateModelNumber's callback; null until one has loaded.
     */
    var modelNumbers: String? = null
        private set

    /**
     * Read from the saved state on every access, and checkNotNull throws IllegalStateException if
     * the PRODUCT_ID argument is missing.
     */
    private val productId: Int
        get() = checkNotNull(savedStateHandle.get<Int>("PRODUCT_ID"))

    // Unpublished products get their status as a prefix of the name
    private fun initProductName(status: String, name: String, hideStatus: Boolean): String {
        // hideStatus receives the labs mode flag, so with labs mode on the name is returned bare.
        // Example: status DRAFT, name Drill and labs off give [DRAFT] Drill, while status
        // PUBLISHED gives Drill.
        if (status != "PUBLISHED" && status != "PRO_PUBLISHED" && !hideStatus) {
            return "[%s] %s".format(status, name)
        }
        return name
    }

    fun getProductIntegrationId(): String {
        // Throws IllegalStateException when the PRODUCT_INTEGRATION_ID argument is absent, and
        // every lookup by integration id reads it here.
        return checkNotNull(savedStateHandle.get<String>("PRODUCT_INTEGRATION_ID"))
    }

    // Fallback used when there is no connection
    private fun loadCachedModelNumber(
        onModelNumberLoaded: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onLoadingChanged: ((Boolean) -> Unit)?
    ) {
        viewModelScope.launch {
            val productModel = productModelDao.getProductModelByProductId(productId)
            // Loading is switched off before either outcome, so the indicator clears on a cached
            // hit and on a miss alike.
            onLoadingChanged?.invoke(false)
            if (productModel != null) {
                // A cached model with a null model number reports an empty string, not an error.
                onModelNumberLoaded(productModel.modelNumber.orEmpty())
            } else {
                onError(IllegalStateException("No cached product model"))
            }
        }
    }

    fun loadManufacturerLogo(logoUrl: String, onLogoLoaded: (String, String) -> Unit) {
        // The callback gets the original URL together with the resolved one, and it runs on
        // ioDispatcher.
        viewModelScope.launch(ioDispatcher) {
            onLogoLoaded(logoUrl, disclaimerFileSource.getMarketingImageUrl(productId, logoUrl))
        }
    }

    /**
     * The header logo of the cached product: shown when its attribute asks for the manufacturer
     * logo; the locally stored logo wins over the manufacturer's product view logo URL. A product
     * missing from the cache leaves onResult uncalled.
     */
    fun loadProductLogo(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            val productResult = productRepository.getLocalProductByProductIntegrationIdSuspend(getProductIntegrationId())
            if (productResult.isSuccess) {
                val product = productResult.getOrThrow()
                withContext(ioDispatcher) {
                    // A null attribute gives showLogo false, and onResult runs on ioDispatcher.
                    val showLogo = product.attribute?.isShowMfrLogo ?: false
                    var logoUrl = disclaimerFileSource.getProductDetailsLogoUrlLocal(product.productId)
                    // When there is neither a stored logo nor a manufacturer URL, onResult still
                    // runs, with an empty URL.
                    if (logoUrl.isEmpty()) {
                        logoUrl = product.manufacturer?.productViewLogoUrl ?: ""
                    }
                    onResult(showLogo, logoUrl)
                }
            }
        }
    }

    fun onAccessoryClicked(accessory: Accessory) {
        viewModelScope.launch {
            val productIntegrationId = getProductIntegrationId()
            // accessoriesSource is invoked with the integration id, and its result goes into the
            // click event under the fixed label P : Accessories.
            analyticsTracker.track(PatPhase.PAT_CLK, accessoriesSource(productIntegrationId), productIntegrationId, "P : Accessories", accessory)
        }
    }

    /**
     * Only a marked accessory is tracked as saved; an unmarked one is ignored here.
     */
    fun onBookMarkClicked(accessory: Accessory) {
        if (accessory.isMarked) {
            viewModelScope.launch {
                val productIntegrationId = getProductIntegrationId()
                analyticsTracker.track(PatPhase.PAT_SAVED, accessoriesSource(productIntegrationId), productIntegrationId, "P : Accessories", accessory)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pending Rx chains. Coroutines need no step here because viewModelScope is
        // cancelled with the ViewModel.
        disposables.clear()
    }

    /**
     * Fetches the product by integration id and the getAllTokenSHA values, then stores modelNumber
     * under the productId of that fetched product rather than the saved PRODUCT_ID. The caller
     * gets no result, and success or failure is only logged.
     */
    fun saveModelNumber(modelNumber: String) {
        val productIntegrationId = getProductIntegrationId()
        val allTokenSHA = accessKeyRepository.getAllTokenSHA()
        getProductByProductIntegrationIdUseCase(productIntegrationId, allTokenSHA)
            .flatMapCompletable { product -> updateProductModelUseCase(product.productId, modelNumber) }
            .subscribeByDefault()
            .subscribe({ getBiltLogger().i("Model number saved: $modelNumber") }, getBiltLogger()::e)
            .disposedBy(disposables)
    }

    fun updateModelNumber(
        onModelNumberLoaded: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onLoadingChanged: ((Boolean) -> Unit)?
    ) {
        // Shadows the parameter so that the network path and the cache path both record
        // modelNumbers before forwarding the value.
        val onModelNumberLoaded: (String) -> Unit = { loaded -> modelNumbers = loaded; onModelNumberLoaded(loaded) }
        // When offline, the network is skipped and the model number comes straight from the DAO
        // cache.
        if (connectorService.isConnected()) {
            val productIntegrationId = getProductIntegrationId()
            val allTokenSHA = accessKeyRepository.getAllTokenSHA()
            // Any error from the use case falls back to the cache, which then reports loading off.
            // On success, loading is reported off here before the value is passed on.
            getProductByProductIntegrationIdUseCase(productIntegrationId, allTokenSHA)
                .subscribeByDefault()
                .subscribe(
                    { product ->
                        onLoadingChanged?.invoke(false)
                        // The network path reports modelNumbersInOneString, while the cache path
                        // reports only the single cached modelNumber.
                        onModelNumberLoaded(product.modelNumbersInOneString)
                    },
                    { loadCachedModelNumber(onModelNumberLoaded, onError, onLoadingChanged) }
                )
                .disposedBy(disposables)
            // Without this return the cache load would also run after the network request starts.
            return
        }
        loadCachedModelNumber(onModelNumberLoaded, onError, onLoadingChanged)
    }

    fun updateProductName(onProductNameUpdated: (String) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            // A product missing from the cache leaves the callback uncalled, and the callback runs
            // on ioDispatcher.
            val product = productRepository.getCachedProductByProductId(productId) ?: return@launch
            onProductNameUpdated(
                initProductName(product.status, product.productName, labsModeModule.isLabsModeEnabled)
            )
        }
    }

    /**
     * Sharing shows only for a non-empty QR link on a product that is neither pro nor
     * deactivated. A missing QR result or product hides it.
     */
    fun updateSocialSharing() {
        viewModelScope.launch(ioDispatcher) {
            val productIntegrationId = getProductIntegrationId()
            // Only a SuccessRequestResult yields a QR value. Any other result leaves qrCode null
            // and hides sharing.
            val qrCode = (analyticsConsent.getByProductIntegrationIdNew(productIntegrationId) as? SuccessRequestResult<SocialSharing>)?.value
            val product = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).getOrNull()
            // A product missing locally counts as neither pro nor deactivated, so in that case a
            // non-empty link alone makes sharing visible.
            val isPro = product?.isPro ?: false
            val isDeactivated = product?.isDeactivated ?: false
            // Example: a link present, isPro false and isDeactivated false give Visible, while the
            // same with isPro true gives Hidden.
            _socialSharingState.value =
                if (qrCode != null && qrCode.link.isNotEmpty() && !isPro && !isDeactivated) Visible else Hidden
        }
    }

    /**
     * The header state of the cached product's status flavors. A missing product maps to
     * Loading; a product with none of the flags leaves the state unchanged.
     */
    fun updateStatusFlavors() {
        viewModelScope.launch(ioDispatcher) {
            val product = productRepository.getLocalProductByProductIntegrationIdSuspend(getProductIntegrationId()).getOrNull()
            // Branch order matters, because combined flags are checked before single ones and
            // deactivation before unsupported. For example, deactivated, unsupported and unlisted
            // together give ProductSelected, unsupported and unlisted give ProductPending, and
            // unlisted alone gives Idle.
            when {
                product == null -> _statusFlavorsState.value = Loading
                product.isDeactivated && product.isUnlisted -> _statusFlavorsState.value = ProductSelected(product)
                product.isDeactivated -> _statusFlavorsState.value = ProductLoaded(product)
                product.isUnsupported && product.isUnlisted -> _statusFlavorsState.value = ProductPending(product)
                product.isUnsupported -> _statusFlavorsState.value = ProductRefreshed(product)
                product.isUnlisted -> _statusFlavorsState.value = Idle
            }
        }
    }
}
