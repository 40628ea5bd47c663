/*
 * Holds the notifications screen state and turns screen events into repository calls and download
 * actions. On creation it launches a coroutine on the injected dispatcher that collects the
 * repository's available notifications and merges each list into the screen state. A product
 * update click checks whether the downloading service is already running. If it is, an error
 * naming the product is emitted; if not, the cached product is copied into the download service
 * state with its last flag set to true. Instruction and accessories clicks clear product data and
 * start an Rx chain that fetches the country code, then initializes the card list; that
 * subscription is held in a CompositeDisposable cleared in onCleared.
 */
package app.notifications2

import androidx.lifecycle.viewModelScope
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.notification.DownloadServiceState
import app.notification.DownloadingAlreadyInProgress
import app.notification.NotificationErrorState
import app.notification.ProgressStateKind
import app.notification.update
import app.notifications.NotificationRepository
import app.product.navigation.ProductDetailsNavigator
import app.state.BaseStateViewModel
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val navigator: ConnectorService,
    private val serviceUtils: ServiceUtils,
    private val serviceProduct: ServiceProduct,
    private val productCache: ProductCacheApi,
    private val countryCodeUseCase: GetCountryCodeUseCase,
    private val procedureRepository: ProcedureRepository,
    private val notificationRepository: NotificationRepository,
    private val productDataManager: ProductDetailsNavigator,
    private val stringUtil: StringUtil,
) :
    BaseStateViewModel<NotificationsScreenState>(NotificationsScreenState()) {
    /**
     * Owns the Rx subscriptions made by startDownload, so they can be cleared together with the
     * view model.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts as READY and becomes DownloadingAlreadyInProgress when an update is requested while
     * the service runs; errorState exposes it read-only.
     */
    private val mutableErrorState =
        MutableStateFlow<NotificationErrorState>(ProgressStateKind.READY)
    val errorState = mutableErrorState.asStateFlow()
    /**
     * Holds the product details used to start the download service; onStartDownloadingService
     * fills it in.
     */
    private val mutableDownloadServiceState =
        MutableStateFlow(
            DownloadServiceState()
        )
    val downloadServiceState = mutableDownloadServiceState.asStateFlow()

    init {
        // Collection runs until viewModelScope is cancelled, which happens when the view model is
        // cleared.
        viewModelScope.launch(dispatcher) { collectNotifications() }
    }

    private fun startDownload(productId: Int) {
        // Product data is cleared before the card list is initialized for the new product.
        productDataManager.clearProductData()
        // initCardList needs the country code, so flatMap runs it only after the code arrives.
        countryCodeUseCase()
            .flatMap { countryCode ->
                procedureRepository.initCardList(productId, countryCode)
            }
            .subscribeByDefault()
            .subscribe({ }, { })
            .disposedBy(disposables)
    }

    private fun onDownloadingAlreadyInProgressError() {
        // With no current service product, no error is emitted and the state stays as it was.
        val product = serviceProduct.serviceProduct ?: return
        val productName = product.productName
        // A missing manufacturer gives an empty name rather than null.
        val manufactureName = product.manufacturer?.manufactureName.orEmpty()
        mutableErrorState.update { DownloadingAlreadyInProgress(productName, manufactureName) }
    }

    private suspend fun onStartDownloadingService(productId: Int) {
        // If the product is not in the cache, the download service state stays unchanged.
        val product = productCache.getCachedProductByProductId(productId) ?: return
        mutableDownloadServiceState.update {
            // The arguments are positional, so their order must match the parameters of
            // DownloadServiceState's copy; the last one is passed as true.
            it.copy(
                product.productName,
                productId,
                product.productIntegrationId.orEmpty(),
                product.modelIntegrationId,
                product.manufacturer?.manufacturerName.orEmpty(),
                true
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposables ends any card list request still in flight.
        disposables.clear()
    }

    private suspend fun collectNotifications() {
        // Each emitted list is merged into the current screen state through update rather than
        // replacing the whole state.
        notificationRepository.getAvailableNotifications()
            .collect { notifications ->
                updateState { update(it, notifications) }
            }

    }

    /**
     * Dispatches one screen event. Most branches mark a notification as read or delete it by id,
     * and some also start a download or change the screen state.
     */
    fun onScreenEvent(notificationEvent: NotificationEvent) {
        when (notificationEvent) {
            is UpdateDownloadProgress -> updateState { it.copy(downloadProgress = notificationEvent.progress) }
            is OnUpdateProductClick -> {
                val notificationId = notificationEvent.notificationId
                val productId = notificationEvent.productId
                // The notification is marked as read at once, before the coroutine decides whether
                // a download can start.
                notificationRepository.markAsRead(notificationId)
                // The running-service check and the suspend cache lookup run on the dispatcher,
                // not on the caller's thread.
                viewModelScope.launch(dispatcher) {
                    if (serviceUtils.isDownloadingServiceRunning()) {
                        onDownloadingAlreadyInProgressError()
                    } else {
                        onStartDownloadingService(productId)
                    }
                }
            }

            is NotificationClick -> notificationRepository.markAsRead(notificationEvent.notificationId)
            is GoToInstructionClick -> startDownload(notificationEvent.productId)
            is ProgressClick -> {
                val notificationId = notificationEvent.notificationId
                // Records which notification's progress is shown in the screen state.
                updateState { it.copy(progressNotificationId = notificationId) }
            }

            is RemoveItemClick -> notificationRepository.deleteNotification(notificationEvent.notificationId)
            is ReadItemClick -> notificationRepository.markAsRead(notificationEvent.notificationId)
            is OnViewAccessoriesClick -> {
                // Unlike GoToInstructionClick, this also marks the notification as read before
                // starting the download.
                notificationRepository.markAsRead(notificationEvent.notificationId)
                startDownload(notificationEvent.productId)
            }
        }
    }
}
