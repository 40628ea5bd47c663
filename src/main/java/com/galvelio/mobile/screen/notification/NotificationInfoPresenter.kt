/*
 * Sets the buttons on the notification info screen and handles their clicks for the product a
 * notification refers to. initButtons chooses the button state from two things: whether the
 * download service is running, and whether the stored assembly version has caught up with the
 * notification's version. onUpdateClicked starts a download and onDownloadProgressClick stops one.
 * openProductDetails loads the card list before the view opens the product. Repository work runs
 * off the main thread and results come back on the main thread. Both paths share the mutable
 * Services.model state.
 */
package com.galvelio.mobile.screen.notification

import connection.ConnectorService
import io.reactivex.rxjava3.core.Scheduler as x_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.AnalyticTracker
import logging.Logger
import android.content.Intent
import com.galvelio.database.notification.NotificationDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.app.BiltApplication
import app.di2.ButtonAction
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.persistance.OldProductRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.disposedBy

class NotificationInfoPresenter(
    private val connectorService: ConnectorService,
    private val serviceUtils: ServiceUtils,
    private val serviceProduct: ServiceProduct,
    private val stringUtil: StringUtil,
    private val oldProductRepository: OldProductRepository,
    private val processScheduler: x_2,
    private val androidScheduler: x_2,
    private val analyticsTracker: AnalyticTracker,
    private val logger: Logger
) : BasePresenter<NotificationInfoView>() {
    private val bag = CompositeDisposable()
    /**
     * Holds at most one card-list subscription, because initCardList clears it before adding a new
     * one, so an earlier load can no longer reach the view.
     */
    private val cardListBag = CompositeDisposable()

    /**
     * Puts the product in the shared model and has the procedure repository build the card list on
     * the io scheduler. Product details open on the main thread once the list emits, and the
     * emitted list itself is not used.
     */
    private fun initCardList(dbo: ProductDBO?) {
        // cardListBag is cleared even when dbo is null; a null dbo then sets no model product and opens
        // nothing.
        cardListBag.clear()
        dbo?.let { productDBO ->
            Services.model.productDBO = productDBO
            Services.procedureRepository.initCardList(true)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        _cardList ->
                            view?.openProductDetails(productDBO.productId)
                    },
                    {
                        e ->
                            logger.e(e)
                    }) .also { cardListBag.add(it) }
        }
    }

    /**
     * The cases are tried in order and the first match wins. If none matches, the view's buttons
     * stay as they are. For example, notification version 6 against current assembly 5 with no
     * download running matches nothing.
     */
    fun initButtons(notificationDBO: NotificationDBO) {
        val product = serviceProduct.serviceProduct
        // Looked up with a null account, whereas openProductDetails passes the model's account.
        val productDBO = Services.productDao.queryForProductByIdAndAccount(notificationDBO.relatedProductId, null)
        when {
            serviceUtils.isDownloadingServiceRunning() && product != null && product.productId == notificationDBO.relatedProductId -> {
                view?.updateProductDownloading(notificationDBO.relatedProductId, 0, 0, ButtonAction.DOWNLOADING)
            }
            // Reached when a download is running but serviceProduct is null or holds another
            // product. This case compares the shared model's product id instead and shows only the
            // progress button.
            serviceUtils.isDownloadingServiceRunning() && Services.model.productId == notificationDBO.relatedProductId -> {
                view?.let {
                    it.hideUpdateButton()
                    it.hideGoToInstructionButton()
                    it.showDownloadProgressButton()
                }
            }
            // Version 5 against current assembly 5 counts as up to date, so the go-to-instruction
            // button is shown.
            productDBO != null && notificationDBO.relatedProductVersion <= productDBO.currentAssemblyVersion -> {
                view?.let {
                    it.hideUpdateButton()
                    it.showGoToInstructionButton()
                    it.hideDownloadProgressButton()
                }
            }
        }
    }

    /**
     * Does nothing unless the download service is running. If BiltApplication.instance is null,
     * the stop request is skipped, but the button still resets to GET_ASSEMBLE.
     */
    fun onDownloadProgressClick(notificationDBO: NotificationDBO) {
        if (serviceUtils.isDownloadingServiceRunning()) {
            BiltApplication.instance?.stopService(Intent(BiltApplication.instance, DownloadService::class.java))
            view?.updateProductDownloading(notificationDBO.relatedProductId, 0, 0, ButtonAction.GET_ASSEMBLE)
        }
    }

    /**
     * With no connection, only the no-internet dialog appears. While a download runs, the alert is
     * shown only if serviceProduct holds a product.
     */
    fun onUpdateClicked(productId: Int, alertMessage: String) {
        if (connectorService.isConnected) {
            if (serviceUtils.isDownloadingServiceRunning()) {
                serviceProduct.serviceProduct?.let {
                    val manufactureName = it.manufacturer?.manufactureName ?: ""
                    // The model placeholder is filled first, then the manufacturer placeholder is
                    // filled in that result. A missing manufacturer becomes an empty string.
                    val msg = stringUtil.strSubstitute(alertMessage, "model", it.productName);
                    val message = stringUtil.strSubstitute(msg, "manufacturer", manufactureName);
                    view?.showOkMessageDialog(message)
                }
            } else {
                // Set before the lookup so the button shows DOWNLOADING at once. The error branch
                // below puts it back to GET_ASSEMBLE.
                view?.updateProductDownloading(productId, 0, 0, ButtonAction.DOWNLOADING)
                oldProductRepository.queryProductById(productId)
                    .subscribeOn(processScheduler)
                    .observeOn(androidScheduler)
                    .subscribe(
                        { productDBO ->
                            view?.let {
                                val productName = productDBO.productName
                                val manufactureName = productDBO.manufacturer?.manufactureName ?: ""
                                // Skipped if the view has detached by the time the lookup returns.
                                it.startService(productName, productId, manufactureName)
                            }
                        },
                        {
                            // On error the failure is logged and the button state is restored.
                            logger.e(it)
                            view?.updateProductDownloading(productId, 0, 0, ButtonAction.GET_ASSEMBLE)
                        }
                    ).disposedBy(bag)
            }
        } else {
            view?.showNoInternetConnectionDialog()
        }
    }

    /**
     * Clears the model's product data first so nothing from an earlier product lingers. An id with
     * no product for the current account opens nothing.
     */
    fun openProductDetails(relatedProductId: Int) {
        Services.model.clearProductData()
        initCardList(Services.productDao.queryForProductByIdAndAccount(relatedProductId, Services.model.accountDBO))
    }

    fun trackScreen(screen: String) {
        analyticsTracker.trackScreen(screen)
    }
}
