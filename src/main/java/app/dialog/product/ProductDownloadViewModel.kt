/*
 * Drives the dialog that loads a linked product, checks that the requested procedure exists, and
 * then starts, tracks or stops its download. fetchProduct resolves the product on viewModelScope
 * and hands it to handleSuccessProduct or handleError. handleSuccessProduct fills productId,
 * productIntegrationId, modelIntegrationId and isUpdating, and startDownload and
 * onStopDownloadClick later read those fields, so a successful fetch must come first. Results
 * reach the screen through two LiveData streams: eventsLiveData carries transient events such as
 * errors, start, pause and offline, while contentEventsLiveData carries content and progress
 * state. Suspend paths assign values on mainDispatcher, while the plain methods use postValue and
 * can be called from any thread.
 */
package app.dialog.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download3.DisclaimerFileSource
import analytics4.AnalyticsEventListener
import app.event.OneShotAction
import app.event.OneShotHandler
import app.logging.getBiltLogger
import app.product.Product
import app.di2.ButtonAction
import app.mapper.ProductCacheApi
import extensions.containsByPredicate
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldSyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ProductDownloadViewModel constructor(
    private val owner: SavedStateHandle,
    private val serviceUtils: ServiceUtils,
    private val productDao: ProductDAO,
    private val disclaimerFileSource: DisclaimerFileSource,
    private val labsModeModule: LabsModeModule,
    private val analyticsListener: AnalyticsEventListener,
    private val productCache: ProductCacheApi,
    private val shouldSyncProductUpdatesUseCase: ShouldSyncProductUpdatesUseCase,
    private val syncProductUpdatesUseCase: SyncProductUpdatesUseCase,
    private val getProductByModelIntegrationIdSuspendUseCase: GetProductByModelIntegrationIdSuspendUseCase,
    private val connectivityObserver: ConnectivityObserver,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Shares the connectivity flow while it is being collected and keeps the upstream alive for 5
     * seconds after the last collector leaves, so a collector that returns within that window
     * reuses it. The value reads false until the first emission.
     */
    val isConnected = connectivityObserver.isConnected().stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5_000
        ),
        initialValue = false,
    )

    val eventsLiveData = MutableLiveData<Any>()
    val contentEventsLiveData = MutableLiveData<Any>()
    /**
     * Null until handleSuccessProduct accepts a product; startDownload does nothing while it stays
     * null.
     */
    var productId: Int? = null
    /**
     * Set together with productId and passed unchanged to DownloadService.startService; a product
     * without an integration id gets an empty string here.
     */
    var productIntegrationId = ""

    var modelIntegrationId = ""

    private val disposables = CompositeDisposable()
    /**
     * True when the stored assembly version is behind the latest one. onStopDownloadClick posts
     * this value to the content stream after a stop.
     */
    private var isUpdating = false

    /**
     * Any failure is caught and turned into an error event, including a result that is not a
     * Product, where the cast throws ClassCastException.
     */
    fun fetchProduct(modelIntegrationId: String, productRevisionId: Int) {
        // Launch a coroutine that executes our suspend function
        viewModelScope.launch {
            try {
                val product = getProductByModelIntegrationIdSuspendUseCase(modelIntegrationId).getOrThrow() as Product
                // The revision id passed in here is matched against the product's procedure ids.
                handleSuccessProduct(product, productRevisionId)
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Only an HTTP 404 maps to ProductNotFoundEvent; every other failure becomes
     * DownloadFailedEvent.
     */
    private suspend fun handleError(e: Throwable) {
        // A 404 means the linked product does not exist
        val event: OneShotHandler =
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND) ProductNotFoundEvent() else DownloadFailedEvent()
        getBiltLogger().e(e)
        // LiveData.value may only be assigned on the main thread, hence the switch to
        // mainDispatcher.
        withContext(mainDispatcher) {
            eventsLiveData.value = event
        }
    }

    private suspend fun handleSuccessProduct(product: Product, procedureId: Int) {
        // The product must contain a procedure whose id equals the requested one; otherwise an
        // invalid-link event is emitted instead of content.
        if (product.procedures.containsByPredicate { it.procedureId == procedureId }) {
            // A deactivated product is shown only if its VDS file is already cached. Otherwise its
            // deactivated status, when present, is posted, and the id fields below keep their
            // previous values.
            if (product.isDeactivated && !productCache.isVDSFileDownloaded(product.productId)) {
                if (product.deactivatedStatus != null) {
                    withContext(mainDispatcher) {
                        contentEventsLiveData.value = product.deactivatedStatus
                    }
                }
                return
            }
            productId = product.productId
            productIntegrationId = product.productIntegrationId ?: ""
            modelIntegrationId = product.modelIntegrationId
            // The local row, if any, decides the mode. For example, a stored current version of 3
            // with a latest of 5 gives UPDATING; equal versions or no row give DOWNLOADING.
            val productDBO = productDao.queryProductByModelIntegrationId(product.modelIntegrationId)
            val downloadingType =
                if (productDBO != null && productDBO.currentAssemblyVersion < productDBO.latestAssemblyVersion) {
                    DownloadingType.UPDATING
                } else {
                    DownloadingType.DOWNLOADING
                }
            isUpdating = downloadingType == DownloadingType.UPDATING
            withContext(mainDispatcher) {
                contentEventsLiveData.value = ContentStateEvent(ProductInfo(product, downloadingType))
            }
        } else {
            // Labs mode gets a message naming the procedure and product, and normal mode gets a
            // plain event; either way the mismatch is logged.
            val event: OneShotHandler = if (labsModeModule.isLabsModeEnabled) {
                ShowInvalidJumpingLinkLabsMode(
                    "Error in link: procedure $procedureId in product \"${product.productName}\" could not be found"
                )
            } else {
                ShowInvalidJumpingLink()
            }
            getBiltLogger().e(
                IllegalArgumentException(
                    "There are no procedures with id = $procedureId in product with integrationId = ${product.modelIntegrationId}"
                )
            )
            withContext(mainDispatcher) {
                eventsLiveData.value = event
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun onDismiss() {
        // Sets the static download flag that onInit resets to false.
        DownloadService.sIsDownloading.set(true)
    }

    fun onDownloadError() {
        eventsLiveData.postValue(DownloadFailedEvent())
    }

    /**
     * Posts an offline OneShotAction each time the collected connection value is false;
     * collectLatest cancels a still-running handler when a newer value arrives.
     */
    fun onInit() {
        viewModelScope.launch {
            isConnected.collectLatest { connected ->
                if (!connected) {
                    eventsLiveData.postValue(OneShotAction())
                }
            }
        }

        DownloadService.sIsDownloading.set(false)
    }

    fun onOpenAssemblyClick(productIdString: String, procedureId: Int, stepNumberId: Int?) {
        // Looks up the stored product by model integration id. Nothing is posted unless both the
        // product and the requested procedure exist locally.
        val productDBO = productDao.queryProductByModelIntegrationId(productIdString)
        val procedures = productDBO?.procedureDBOS()
        val procedureDBO = productDBO?.let { it ->
            procedures?.firstOrNull { it.procedureId == procedureId }
        }
        if (productDBO != null && procedureDBO != null) {
            val disclaimerUrl: String?
            if (productDBO.isDisclaimerAccepted) {
                disclaimerUrl = null
            } else {
                val attribute = productDBO.attribute
                val disclaimerName = attribute?.disclaimer
                val updateDisclaimerResult = disclaimerFileSource.getDisclaimerFile(productDBO.productId, disclaimerName)
                disclaimerUrl = updateDisclaimerResult?.path
            }

            val languageCode = productDBO.languageCode
            // A missing snap file path reaches the player as an empty string.
            val productMetadataDBO = productDBO.snapFilePath ?: ""
            val playerInfo = ModelPlayerInfo(
                productIntegrationId = productDBO.productIntegrationId,
                productId = productDBO.productId,
                procedureId = procedureId,
                stepNumber = stepNumberId,
                language = languageCode,
                snapFilePath = productMetadataDBO
            )
            val dialogResult = OpenAnotherProductDialogResult(
                playerInfo = playerInfo,
                isDisclaimerAccepted = productDBO.isDisclaimerAccepted,
                disclaimerPath = disclaimerUrl,
                procedureName = procedureDBO.procedureName ?: "",
            )
            // The dialog result is posted first and then a pause event; both use postValue, so
            // this method may run off the main thread.
            contentEventsLiveData.postValue(DownloadStateEvent(dialogResult))
            eventsLiveData.postValue(DownloadPausedEvent())
        }
    }

    fun onProgress(total: Long, progress: Long) {
        // Unfinished progress is forwarded as is. For example, a total of 1000 with progress 250
        // posts DownloadProgress(1000, 250).
        if (total != progress) {
            contentEventsLiveData.postValue(
                DownloadProgressEvent(DownloadProgress(total, progress))
            )
        } else {
            // When progress equals total, only the single value listed below posts the EXTRACTING
            // state; any other completed value posts nothing.
            when (progress) {
                123L ->
                    contentEventsLiveData.postValue(
                        ProductStateEvent(ButtonAction.EXTRACTING)
                    )
            }
        }
    }

    fun onStopDownloadClick() {
        eventsLiveData.postValue(DownloadPausedEvent())
        // Posts isUpdating from the last successful fetch alongside the pause event.
        contentEventsLiveData.postValue(BooleanStateEvent(isUpdating))
        // The service is stopped only when ServiceUtils reports it running.
        if (serviceUtils.isDownloadingServiceRunning()) {
            DownloadService.stopService()
        }
    }

    fun saveProductIdForSearchListUpdate(productId: Int) {
        JumpingBetweenProjectsHandler.addProductIdToSaveForSearchUpdate(productId)
    }

    fun startDownload() {
        // When offline, this posts the same OneShotAction that onInit posts on disconnection. When
        // online, it starts only if no download service is running and a product has been fetched;
        // otherwise it does nothing.
        if (connectivityObserver.isConnectionAvailable) {
            if (!serviceUtils.isDownloadingServiceRunning()) {
                if (productId != null) {
                    eventsLiveData.postValue(DownloadStartedEvent())
                    contentEventsLiveData.postValue(ProductStateEvent(ButtonAction.DOWNLOADING))
                    productId?.let { analyticsListener.startDownloadProduct(it) }

                    // Reads the parent product id from saved state under the key
                    // ViewerFragmentFactory writes; checkNotNull throws IllegalStateException if
                    // it is absent. If the parent has no local row, null is passed as its id.
                    val jumpedProductIntegrationId =
                        checkNotNull(owner.get<String>("arg_parent_product_integration_id"))
                    val productPackageDBO =
                        productDao.queryProductByProductIntegrationId(jumpedProductIntegrationId)
                    DownloadService.startService(
                        productId!!,
                        0,
                        productPackageDBO?.productId,
                        productIntegrationId,
                        modelIntegrationId
                    )
                }
            }
        } else {
            eventsLiveData.postValue(OneShotAction())
        }
    }
}
