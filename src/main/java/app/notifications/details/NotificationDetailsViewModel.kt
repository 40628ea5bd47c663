/*
 * Holds the notification details screen state and turns screen events into status changes, error
 * kinds and download-service requests. An init coroutine follows the available notifications and
 * refreshes the state for the notification whose id is in SavedStateHandle. An update click checks
 * connectivity and whether a download service already runs. It then puts either an error into
 * errorState or a start request into downloadServiceState, and the fragment's observer functions
 * act on these. The Rx subscription made by the country code fetch goes into one
 * CompositeDisposable, which onCleared clears.
 */
package app.notifications.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.notification.NotificationErrorState
import app.notification.DownloadServiceState
import app.notification.DownloadingAlreadyInProgress
import app.notification.NotificationAction
import app.notification.ProgressStateKind
import app.notification.toNotificationDetailsState
import app.notifications.NotificationsManager
import app.product.navigation.ProductDetailsNavigator
import app.state.BaseStateViewModel
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

internal class NotificationDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineDispatcher,
    private val networkMonitor: ConnectorService,
    private val serviceUtils: ServiceUtils,
    private val serviceProduct: ServiceProduct,
    private val productRepository: ProductCacheApi,
    private val countryCodeUseCase: GetCountryCodeUseCase,
    val procedureRepository: ProcedureRepository,
    val dependency: NotificationsManager,
    private val productDataStore: ProductDetailsNavigator,
    val stringUtil: StringUtil,
) : BaseStateViewModel<NotificationDetailsState>(NotificationDetailsState()) {

    private val disposables = CompositeDisposable()

    /**
     * Starts at READY, which the fragment's error observer ignores, so only a change to another
     * kind shows a dialog.
     */
    private val mutableErrorState: MutableStateFlow<NotificationErrorState> =
        MutableStateFlow(value = ProgressStateKind.READY)
    val errorState: StateFlow<NotificationErrorState> = mutableErrorState.asStateFlow()

    /**
     * The fragment starts the download service only when an emitted value has start set to true.
     */
    private val mutableDownloadServiceState = MutableStateFlow(DownloadServiceState())
    val downloadServiceState: StateFlow<DownloadServiceState> = mutableDownloadServiceState.asStateFlow()

    /**
     * Read from SavedStateHandle on each access; a missing id throws IllegalStateException.
     */
    private val notificationId: Int
        get() = checkNotNull(savedStateHandle.get<Int>("NOTIFICATION_ID"))

    init {
        // Each emitted list is searched for this notification's id. If the id is absent, that
        // emission is skipped and the state keeps its previous value.
        viewModelScope.launch(context = coroutineContext) {
            dependency.getAvailableNotifications()
                .collect { notifications ->
                    val notification = notifications.find { it.id == notificationId } ?: return@collect
                    // The download status stays as the progress events left it.
                    updateState {
                        toNotificationDetailsState(notification).copy(
                            notificationStatusUiState = it.notificationStatusUiState,
                            downloadProgress = it.downloadProgress,
                        )
                    }
                }
        }
    }

    /**
     * Clears the navigator's product data, then chains the country code into initCardList for
     * PRODUCT_ID. The result is discarded and errors are only printed.
     */
    fun fetchCountryCode() {
        productDataStore.clearProductData()
        countryCodeUseCase.invoke()
            .flatMap { countryCode ->
                procedureRepository.initCardList(
                    checkNotNull(savedStateHandle.get<Int>("PRODUCT_ID")),
                    countryCode,
                )
            }.subscribeByDefault()
            .subscribe({}, {
                it.printStackTrace()
            })
            .disposedBy(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any country code fetch that is still pending when the view model is cleared.
        disposables.clear()
    }

    fun onScreenEvent(event: ProductDTOCompanion) {
        when (event) {
            is UpdateDownloadProgress -> {
                // Progress for another product, or for a notification whose action is not
                // UPDATE_PRODUCT, leaves the state untouched.
                if (event.progress.productId == checkNotNull(savedStateHandle.get<Int>("PRODUCT_ID"))
                    && state.value.notificationTypeUiState == NotificationAction.UPDATE_PRODUCT
                ) {
                    updateState {
                        // For example, 0 gives REQUESTED, 100 gives COMPLETED, and 42 gives
                        // DOWNLOADING with downloadProgress "42". At 0 and 100, downloadProgress
                        // keeps its old text.
                        when (event.progress.progress) {
                            0 -> it.copy(notificationStatusUiState = NotificationStatus.REQUESTED)
                            100 -> it.copy(notificationStatusUiState = NotificationStatus.COMPLETED)
                            else -> {
                                it.copy(
                                    notificationStatusUiState = NotificationStatus.DOWNLOADING,
                                    downloadProgress = "${event.progress.progress}",
                                )
                            }
                        }
                    }
                }
            }

            is UpdateProductClick -> {
                val productIntegrationId = event.productId
                // StateFlow drops a value equal to its current one, so resetting to READY first
                // lets a repeated ERROR or in-progress error emit and show its dialog again.
                mutableErrorState.value = ProgressStateKind.READY
                viewModelScope.launch(context = coroutineContext) {
                    // Connectivity is checked before the running service. Only when both checks
                    // pass does the status become REQUESTED and the start request go out.
                    if (networkMonitor.isConnected()) {
                        if (serviceUtils.isDownloadingServiceRunning()) {
                            onDownloadingAlreadyInProgressError()
                        } else {
                            updateState {
                                it.copy(
                                    notificationStatusUiState = NotificationStatus.REQUESTED,
                                )
                            }
                            onStartDownloadingService(productIntegrationId)
                        }
                    } else {
                        mutableErrorState.update { ProgressStateKind.ERROR }
                    }
                }
            }

            // StatelessAction.first only sets the status back to IDLE; second and third both run
            // the same country code fetch.
            StatelessAction.first -> {
                updateState {
                    it.copy(
                        notificationStatusUiState = NotificationStatus.IDLE,
                    )
                }
            }

            StatelessAction.second -> fetchCountryCode()
            StatelessAction.third -> fetchCountryCode()
        }
    }

    /**
     * If no cached product matches the id, nothing is emitted and the status stays at REQUESTED. A
     * null integration id or manufacturer name becomes an empty string.
     */
    private suspend fun onStartDownloadingService(productIntegrationId: Int) {
        productRepository.getCachedProductByProductId(productIntegrationId)?.apply {
            mutableDownloadServiceState.update {
                it.copy(
                    productName = productName,
                    productId = productIntegrationId,
                    productIntegrationId = this.productIntegrationId ?: "",
                    modelIntegrationId = modelIntegrationId,
                    manufacturerName = this.manufacturer?.manufacturerName ?: "",
                    start = true,
                )
            }
        }
    }

    /**
     * If serviceProduct.serviceProduct is null, no error is emitted and the click ends without a
     * dialog.
     */
    private fun onDownloadingAlreadyInProgressError() {
        serviceProduct.serviceProduct?.apply {
            mutableErrorState.update {
                DownloadingAlreadyInProgress(
                    productName = this.productName,
                    manufacturerName = this.manufacturer?.manufactureName ?: "",
                )
            }
        }
    }
}
