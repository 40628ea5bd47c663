package app.guides.presentation

import analytics4.AnalyticsEventListener
import androidx.lifecycle.viewModelScope
import app.accesskey.AccessKeyRepository
import app.download5.DownloadDescription
import app.event.SingleLiveEvent
import app.mapper.ProductCacheApi
import app.project.sync.ProductCache
import app.project.sync.RelatedProductsRepository
import app.result2.SuccessRequestResult
import com.galvelio.mobile.model.PreservedProductInfo
import app.ui.base.BaseViewModel
import app.util4.disposedBy
import app.util4.subscribeByDefault
import app.crashreport.biltLogger
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import downloadstate.DownloadService
import kotlinx.coroutines.launch
import product.mapping.ProductMapper

class RelatedProductsViewModel(
    private val productCache: ProductCache,
    private val downloadService: DownloadService,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val relatedProductsResolver: RelatedProductsResolver,
    private val productMapper: ProductMapper,
    private val analyticsListener: AnalyticsEventListener,
    private val clearDataAfterStopDownloadUseCase: ClearDataAfterStopDownloadUseCase,
    private val accessKeyRepository: AccessKeyRepository,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val productCacheApi: ProductCacheApi
) : BaseViewModel() {

    /** Carries the [ProductInfoForOpening] of the related product to open. */
    val openRelatedProjectEventLiveData = SingleLiveEvent<ProductInfoForOpening?>()

    fun getRelatedProducts(productIntegrationId: String) {
        // Set before subscribing, so it stays until a handler replaces it with HasData or
        // ErrorState.
        mUiState.value = Loading
        // The country code is fetched first and the related products of the parent model are
        // fetched for it (from the server, the cache standing in on failure); the result is mapped
        // before handler kind 0 sees it.
        getCountryCodeUseCase
            .invoke()
            .flatMap { countryCode ->
                (productCache as RelatedProductsRepository).getRelatedProjects(productIntegrationId, true, true, countryCode)
            }
            .subscribeByDefault()
            .map { productMapper.map(it) }
            .subscribe({ RelatedProductsResultHandler(this, 0)(it) }, { RelatedProductsResultHandler(this, 1)(it) })
            .disposedBy(bag)
    }

    /**
     * Opens a related product: the parent model's product is remembered (the guides screen returns
     * to it), then the open event carries the related product. A failed look-up of the related
     * product is shown as no connection on its row.
     */
    fun prepareAndOpenProjectDetails(projectId: String, productIntegrationId: String) {
        // Sends all stored token hashes.
        getProductByProductIntegrationIdUseCase
            .invoke(productIntegrationId, accessKeyRepository.getAllTokenSHA())
            .subscribeByDefault()
            .subscribe({ relatedProduct ->
                productCacheApi.getLocalProductByModelIntegrationId(projectId)
                    .subscribeByDefault()
                    .subscribe({ result ->
                        if (result is SuccessRequestResult) {
                            val product = result.value
                            relatedProductsResolver.rememberPreviousProduct(
                                PreservedProductInfo(product.productId, product.productIntegrationId.orEmpty())
                            )
                        }
                        openRelatedProjectEventLiveData.value =
                            ProductInfoForOpening(relatedProduct.productId, relatedProduct.productIntegrationId.orEmpty())
                    }, { biltLogger.e(it) })
                    .disposedBy(bag)
            }, { mUiState.value = NoConnectionState(productIntegrationId) })
            .disposedBy(bag)
    }

    fun startDownload(productId: Int, productIntegrationId: String) {
        // The analytics event is sent before the download is queued.
        analyticsListener.startDownloadProduct(productId)
        downloadService.startSingleProductDownload(
            DownloadDescription(productId, productIntegrationId)
        )
    }

    fun stopDownload(productId: Int) {
        downloadService.stopDownload(productId)
        // Clearing runs after the stop call, inside viewModelScope, so it is cancelled if the view
        // model is cleared first.
        viewModelScope.launch { clearDataAfterStopDownloadUseCase(productId) }
    }
}
