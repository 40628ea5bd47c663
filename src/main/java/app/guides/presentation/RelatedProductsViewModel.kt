package app.guides.presentation

import analytics4.AnalyticsEventListener
import androidx.lifecycle.viewModelScope
import app.accesskey.AccessKeyRepository
import app.accesskey.FunctionMapper
import app.download5.DownloadDescription
import app.event.SingleLiveEvent
import app.mapper.ProductCacheApi
import app.project.sync.ProductCache
import app.ui.base.BaseViewModel
import app.ui.termsofuse.ForwardingCallback
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import downloadstate.DownloadService2
import kotlinx.coroutines.launch
import product.mapping.ProductMapper

class RelatedProductsViewModel(
    private val router: ProductCache,
    private val downloadManager: DownloadService2,
    private val getProductUseCase: GetProductByProductIntegrationIdUseCase,
    private val relatedProductsResolver: RelatedProductsResolver,
    private val relatedProductsMapper: ProductMapper,
    private val downloadStarter: AnalyticsEventListener,
    private val clearDataUseCase: ClearDataAfterStopDownloadUseCase,
    private val tokenStore: AccessKeyRepository,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val adTracker: ProductCacheApi
) : BaseViewModel() {

    val openRelatedProjectEventLiveData = SingleLiveEvent<Any>()

    fun getRelatedProducts(productIntegrationId: String) {
        // Set before subscribing, so it stays until a handler replaces it with HasData or
        // ErrorState.
        mUiState.value = Loading
        // The country code is fetched first and the product request is chained on it; the result
        // is mapped before handler kind 0 sees it.
        getCountryCodeUseCase
            .invoke()
            .flatMap(FunctionMapper(
                app.guides.presentation.ViewModelCallback(this,productIntegrationId,2),14
            ))
            .subscribeByDefault()
            .map(FunctionMapper(RelatedProductsMapperReference(relatedProductsMapper),15))
            .subscribe(ForwardingCallback(RelatedProductsResultHandler(this,0),7),ForwardingCallback(
                app.guides.presentation.RelatedProductsResultHandler(this,1),2))
            .disposedBy(bag)
    }

    fun prepareAndOpenProjectDetails(projectId: String, productIntegrationId: String) {
        // Sends all stored token hashes; success gets projectId via kind 0, failure gets the
        // integration id via kind 1.
        getProductUseCase
            .invoke(productIntegrationId, tokenStore.getAllTokenSHA())
            .subscribeByDefault()
            .subscribe(ForwardingCallback(app.guides.presentation.ViewModelCallback(this,projectId,0),5),ForwardingCallback(
                app.guides.presentation.ViewModelCallback(this,productIntegrationId,1),6))
            .disposedBy(bag)
    }

    fun startDownload(productId: Int, productIntegrationId: String) {
        // The analytics event is sent before the download is queued.
        downloadStarter.startDownloadProduct(productId)
        downloadManager.startSingleProductDownload(
            DownloadDescription(productId, productIntegrationId)
        )
    }

    fun stopDownload(productId: Int) {
        downloadManager.stopDownload(productId)
        // Clearing runs after the stop call, inside viewModelScope, so it is cancelled if the view
        // model is cleared first.
        viewModelScope.launch { clearDataUseCase(productId) }
    }
}
