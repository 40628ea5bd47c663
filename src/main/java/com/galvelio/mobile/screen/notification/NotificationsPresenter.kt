/*
 * Runs the notifications screen: it loads stored notifications, marks them read or deleted, and
 * starts, stops or blocks product downloads. It also opens a product's instructions. Repository
 * calls run on processScheduler and deliver results on androidScheduler. Each result reaches the
 * view through the nullable view reference, so a callback that arrives after the view is gone
 * changes nothing. Most subscriptions go into bag, while opening instructions uses its own
 * instructionBag. Whether the device is a tablet decides which navigation method on the view is
 * called.
 */
package com.galvelio.mobile.screen.notification

import io.reactivex.rxjava3.core.Scheduler as x_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.AnalyticTracker
import logging.Logger
import connectivity.ConnectorService
import com.galvelio.database.notification.NotificationDBO
import app.di2.ButtonAction
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.persistance.OldProductRepository
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.AppUtils
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.disposedBy

class NotificationsPresenter(
    private val analyticsTracker: AnalyticTracker,
    private val notificationRepository: NotificationRepository,
    private val processScheduler: x_2,
    private val androidScheduler: x_2,
    private val appUtils: AppUtils,
    private val oldProductRepository: OldProductRepository,
    private val procedureRepository: ProcedureRepository,
    private val connectorService: ConnectorService,
    private val serviceUtils: ServiceUtils,
    private val serviceProduct: ServiceProduct,
    private val stringUtil: StringUtil,
    private val logger: Logger) :
    BasePresenter<NotificationsView>() {

    /**
     * Collects the subscriptions from loading, mark-as-read, delete and update requests.
     */
    private val bag = CompositeDisposable()

    /**
     * Holds only the instruction-opening request, so clearing it cancels that request without
     * touching any of the others.
     */
    private val instructionBag = CompositeDisposable()

    fun markAsRead(notificationDBO: NotificationDBO, pos: Int) {
        // The row is updated on screen at once, before the repository write finishes, so the list
        // does not wait for storage.
        view?.markAsReadNotification(pos)

        markAsRead(notificationDBO)
    }

    private fun markAsRead(dbo: NotificationDBO) {
        notificationRepository.markAsRead(dbo)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .doOnEvent {
                // doOnEvent runs on both success and error, so the menu counter refreshes even
                // when the write fails.
                view?.updateMenuCounter()
            }
            .subscribe({ logger.d("Mark as read: $dbo") }, { logger.e(it) })
            .disposedBy(bag)
    }

    private fun hideEmptyState() {
        view?.hideEmptyState()
        view?.showNotificationsList()
    }

    private fun showEmptyState() {
        showMenuButton()
        view?.showEmptyState()
        view?.hideNotificationsList()
    }

    private fun showMenuButton() {
        // On tablets the navigation slot shows a back button instead of the menu button.
        if (appUtils.isTablet) {
            view?.showBackButton()
        } else {
            view?.showMenuButton()
        }
    }

    fun initNotifications() {
        notificationRepository.getAllExistsNotificationItems()
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    hideEmptyState()
                    val items = arrayListOf<NotificationItem>().apply {
                        // The header goes at index 0 and carries the count of stored items. For
                        // example, 3 notifications become a 4-entry list: the header followed by
                        // the 3 items.
                        add(0, HeaderNotificationItem(list.size))
                        addAll(list)
                    }
                    view?.showNotifications(items)
                } else {
                    showEmptyState()
                }
            }, {
                logger.e(it)
            }).disposedBy(bag)
    }

    fun isDownloading() = serviceUtils.isDownloadingServiceRunning()

    fun onBuildSmthClicked() {
        if (appUtils.isTablet) {
            view?.openSearchScreenTablet()
        } else {
            view?.openSearchScreen()
        }
    }

    fun onCheckNotifications(notifications: List<NotificationItem>) {
        // Only content entries count. A list that holds just the header, such as after the last
        // item is deleted, is treated as empty.
        val notificationItems = notifications.filterIsInstance(ContentNotificationItem::class.java)

        if (notificationItems.isEmpty()) {
            showEmptyState()
        }
    }

    fun onGoToInstruction(productId: Int) {
        // Disposing any pending request first means a quick second tap cannot open the first
        // product after the second one.
        instructionBag.clear()
        Services.model.clearProductData()
        oldProductRepository.queryProductById(productId)
            .flatMap {
                // The product is stored in the shared model before the card list is initialised.
                // The details screen opens only after both steps finish.
                Services.model.productDBO = it

                procedureRepository.initCardList(true)
            }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({
                view?.openProductDetails(productId)
            }, {
                logger.e(it)
            })
            .disposedBy(instructionBag)
    }

    fun onNotificationClicked(notificationDBO: NotificationDBO, pos: Int) {
        view?.showNotificationInfo(notificationDBO)
        view?.markAsReadNotification(pos)

        markAsRead(notificationDBO)
    }

    fun onNotificationDeleted(notificationDBO: NotificationDBO, pos: Int) {
        // The adapter row is removed right away. The stored record is marked deleted afterwards,
        // and the view is asked to recheck the list only once that succeeds.
        view?.removeAdapterItem(pos)

        notificationRepository.markAsDeleted(notificationDBO)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .doOnEvent {
                view?.updateMenuCounter()
            }
            .subscribe({
                logger.d("Notification marked as deleted: $notificationDBO")
                view?.checkNotifications()
            }, {
                logger.e(it)
            }).disposedBy(bag)
    }

    fun onProgressClicked(productId: Int) {
        // Nothing happens unless a download is running. If one is, the service is stopped and the
        // button resets to GET_ASSEMBLE with zeroed values.
        if (serviceUtils.isDownloadingServiceRunning()) {
            view?.stopService()
            view?.updateProductDownloading(
                productId,
                0,
                0,
                ButtonAction.GET_ASSEMBLE
            )
        }
    }

    fun onSeeMyStuffClicked() {
        if (appUtils.isTablet) {
            view?.openMyStuffScreenTablet()
        } else {
            view?.openMyStuffScreen()
        }
    }

    fun onUpdateClicked(productId: Int, alertMessage: String) {
        if (connectorService.isConnected()) {
            if (serviceUtils.isDownloadingServiceRunning()) {
                // A second download is not started while one runs. Instead, the "model" and
                // "manufacturer" placeholders in alertMessage are replaced with the active
                // product's names, and a missing manufacturer becomes an empty string. Nothing is
                // shown if there is no active product.
                serviceProduct.serviceProduct?.let {
                    val manufacture = it.manufacturer?.manufactureName ?: ""
                    val tempMessage = stringUtil.strSubstitute(
                        alertMessage,
                        "model",
                        it.productName
                    )
                    val errorMessage = stringUtil.strSubstitute(
                        tempMessage,
                        "manufacturer",
                        manufacture
                    )
                    view?.showOkMessageDialog(errorMessage)
                }
            } else {
                // The button switches to DOWNLOADING before the product lookup. If the lookup
                // fails, the button goes back to GET_ASSEMBLE.
                view?.updateProductDownloading(productId, 0, 0, ButtonAction.DOWNLOADING)

                oldProductRepository.queryProductById(productId)
                    .subscribeOn(processScheduler)
                    .observeOn(androidScheduler)
                    .subscribe({
                        view?.let { view ->
                            val manufacture = it.manufacturer?.manufactureName ?: ""
                            view.startService(it.productName, productId, manufacture)
                        }
                    }, {
                        logger.e(it)
                        view?.updateProductDownloading(productId, 0, 0, ButtonAction.GET_ASSEMBLE)
                    }).disposedBy(bag)
            }
        } else {
            // When offline, no lookup or download is attempted.
            view?.showNoInternetConnectionDialog()
        }
    }

    fun trackScreen(screen: String) {
        analyticsTracker.trackScreen(screen)
    }
}
