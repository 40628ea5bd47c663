/*
 * Drives a receipt detail screen: it loads one receipt by its saved time through the roaming
 * interactor, shows its image and name, and lets the view rename, delete or share it. Each Rx call
 * shows loading first, goes through subscribeByDefault, and ends in either a success handler or
 * handleError, which logs the error and hides loading. Subscriptions are added to bag and cleared
 * when the view detaches. The loaded receipt is kept in receiptDBO, so loadReceiptInfo must
 * succeed before renaming or deleting.
 */
package com.galvelio.mobile.screen.receipt

import analytics.AnalyticTracker
import logging.Logger
import Y8.a_2
import app.util4.subscribeByDefault
import app.util4.disposedBy
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.database.receipt.ReceiptDao
import com.galvelio.mobile.newarchitecture.domain.interactors.ReceiptsRoamingInteractor
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.screen.productinfo.ProductInfoRepository
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

class ReceiptInfoPresenter(
    private val receiptDao: ReceiptDao,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val productModelDAO: ProductModelDAO,
    private val productInfoRepository: ProductInfoRepository,
    private val analyticTracker: AnalyticTracker,
    private val receiptsRoamingInteractor: ReceiptsRoamingInteractor,
    private val receiptSavedInMillis: Long,
    private val logger: Logger
) : BasePresenter<ReceiptInfoView>() {

    private val bag = a_2()

    /**
     * Set only in handleReceiptSuccess. Reading it earlier, through a rename or delete, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var receiptDBO: ReceiptDBO

    override fun detachView() {
        //Clear subscriptions
        bag.clear()
        super.detachView()
    }

    fun loadReceiptInfo() {
        view?.showLoading()

        receiptsRoamingInteractor.getReceiptByTimeMillis(receiptSavedInMillis)
                .subscribeByDefault()
                .subscribe(::handleReceiptSuccess, ::handleError)
                .disposedBy(bag)
    }

    fun saveNameReceipt(nameReceipt: String) {
        view?.showLoading()

        receiptsRoamingInteractor.renameReceipt(receiptDBO, nameReceipt)
                .subscribeByDefault()
                .subscribe({
                    logger.d("Receipt renamed")
                    view?.hideLoading()
                }, ::handleError)
                .disposedBy(bag)
    }

    fun trackUIAction(action: FirebaseAnalyticsTrackerImpl.UIAction) {
        firebaseAnalyticsTracker.trackUIAction(action)
    }

    fun trackScreen() {
        productInfoRepository.paramsForAnalytic.subscribeByDefault()
                .subscribe({ paramsAnalytic ->
                    analyticTracker.trackScreen("P : Receipts and More : Receipt Image", paramsAnalytic)
                }, {})
                .disposedBy(bag)
    }

    internal fun handleReceiptSuccess(receiptDBO: ReceiptDBO) =
            view?.apply {
                // The receipt is stored inside the view block, so it is kept only if a view is
                // attached when the result arrives.
                this@ReceiptInfoPresenter.receiptDBO = receiptDBO
                showReceiptImage(receiptDBO.imageLocation)
                showReceiptName(receiptDBO.receiptName)
                hideLoading()
            }


    fun deleteReceipt() {
        view?.showLoading()
        receiptsRoamingInteractor.deleteReceipt(receiptDBO)
                .subscribeByDefault()
                .subscribe({
                    logger.d("Receipt deleted")
                    view?.run {
                        hideLoading()
                        onDeletedReceipt()
                        updateOverviewItemsStatus()
                    }
                }, ::handleError)
                .disposedBy(bag)
    }

    fun deleteSelectedModelNumber(timeMillis: Long) {
        // These DAO queries run directly on the calling thread rather than through
        // subscribeByDefault. An unknown time or a receipt without a product does nothing.
        val receiptDBO = receiptDao.queryByTimeInMillis(timeMillis)
        receiptDBO?.product?.run {
            val otherReceiptsWithThisProduct = receiptDao.queryListReceiptByProductProduct(this)
            // The product model is removed only when exactly one receipt references the product
            // and the product was neither downloaded nor registered. For example, one match with a
            // blank downloadDate and isRegistered false deletes it, while two matches keep it.
            if (otherReceiptsWithThisProduct.size == 1 && (this.downloadDate.isNullOrBlank() && !this.isRegistered)) {
                productModelDAO.deleteByProductId(productId)
            }
        }
    }

    fun createShareIntent(numberReceipts: Int, timeMillis: Long) {
        // The file lookup runs synchronously here, and the view receives whatever the interactor
        // returns for this count and time.
        view?.onShareImage(receiptsRoamingInteractor.getReceiptLocalImageFile(numberReceipts, timeMillis))
    }

    internal fun handleError(throwable: Throwable) {
        logger.e(throwable)
        view?.hideLoading()
    }
}
