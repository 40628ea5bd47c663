/*
 * Saves a photographed receipt bitmap for the product productId. saveReceipt first looks the
 * product up in the local database. If it is not there, the product is built from
 * model.productDto, which also stores social-sharing data and starts image downloads. Then
 * saveLocalReceipt runs with the current time. On success the view sends analytics, refreshes the
 * overview status and closes. On UnknownHostException or HTTP 400 the view only closes. Any other
 * error is only logged. Every subscription goes into bag, which detachView clears.
 */
package com.galvelio.mobile.screen.receipt

import android.graphics.Bitmap
import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.newarchitecture.domain.interactors.ReceiptsRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.SocialSharingRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FileManager
import com.galvelio.mobile.utils.ProductUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import java.net.UnknownHostException
import java.time.LocalDateTime
import retrofit2.HttpException
import utils.DEFAULT_TIME_MILLIS_FORMATTER
import utils.dateStringToTimeMillis
import app.util4.disposedBy
import app.util4.subscribeByDefault

class ReceiptCameraPresenter(private val productDAO: ProductDAO, private val productUtils: ProductUtils, private val model: BILTRuntimeModel,
                             private val productId: Int, private val fileManager: FileManager, private val receiptsRoamingInteractor: ReceiptsRoamingInteractor,
                             private val socialSharingRepository: SocialSharingRepository, private val logger: Logger) : BasePresenter<ReceiptCameraView?>() {

    /**
     * Collects every subscription, including those from saveSocialSharing. Clearing it in
     * detachView stops callbacks from reaching a detached view.
     */
    private val bag = CompositeDisposable()

    override fun detachView() {
        bag.clear()
        super.detachView()
    }

    fun saveReceipt(bitmap: Bitmap) {
        view?.showLoader()
        // Elvis chain: database lookup first, then createProductIfNotPresent. If both give null,
        // the loader is hidden and nothing is saved. The fallback runs on the calling thread
        // before the save is subscribed.
        val product = productDAO.queryProductById(productId) ?: createProductIfNotPresent() ?: run {
            view?.hideLoader()
            return
        }
        receiptsRoamingInteractor.saveLocalReceipt(product, getCurrentTimeInMillis(), bitmap)
                .subscribeByDefault()
                .subscribe(
                        { handleReceiptSaved(product) },
                        {
                            // A network failure or an HTTP 400 closes the view without analytics
                            // or an overview status update.
                            logger.e(it)
                            if (it is UnknownHostException) {
                                handleReceiptSavedLocal()
                            } else if (it is HttpException && it.code() == 400) {
                                handleReceiptSavedLocal()
                            }
                        })
                .disposedBy(bag)
    }

    /**
     * Returns null when the model holds no productDto. Otherwise it persists the product, starts
     * the social-sharing update, and calls downloadImagesIfNeeded with the negated VDS-file check
     * for both flags.
     */
    private fun createProductIfNotPresent(): ProductDBO? {
        logger.d("save receipt product is null: start downloading")
        model.productDto?.let {
            val product = productUtils.persistProduct(it)
            saveSocialSharing(it)
            val vdsExists = productUtils.isVDSFileDownloaded(productId)
            fileManager.downloadImagesIfNeeded(it, !vdsExists, !vdsExists)

            logger.d("save receipt product is null: finish downloading")

            return product
        }
        return null
    }

    /**
     * Called only with the product that saveReceipt resolved, which is non-null at that point.
     */
    private fun handleReceiptSaved(product: ProductDBO?) = view?.apply {
        sendSaveReceiptAnalytic(productId, product!!.productIntegrationId, product.languageCode, product.status)
        hideLoader()
        updateOverviewItemsStatus()
        close()
    }

    private fun handleReceiptSavedLocal() = view?.apply {
        hideLoader()
        close()
    }

    /**
     * Formats the local current date-time with DEFAULT_TIME_MILLIS_FORMATTER and parses that
     * string back into milliseconds through dateStringToTimeMillis.
     */
    private fun getCurrentTimeInMillis(): Long {
        val currentTimeRepresentation = LocalDateTime.now().format(DEFAULT_TIME_MILLIS_FORMATTER)
        return dateStringToTimeMillis(currentTimeRepresentation)
    }

    /**
     * With sharing data, it saves the data locally and then downloads the QR code. The download is
     * skipped through Completable.complete() when productId is null. Without sharing data, it
     * removes the stored sharing. A missing productIntegrationId becomes "". Errors are only
     * logged.
     */
    private fun saveSocialSharing(product: ProductDto) {
        product.socialSharing?.let {
            val saveSharingCompletable = socialSharingRepository.saveSocialSharingLocal(it, product.productIntegrationId
                    ?: "")
            val downloadQrCodeCompletable = product.productId?.let { productId ->
                socialSharingRepository.downloadQrCode(productId.toInt(), product.productIntegrationId ?: "")
            } ?: Completable.complete()

            // This local bag is a single Disposable that shadows the field. It is added to
            // this.bag below.
            val bag = saveSharingCompletable
                    .andThen(downloadQrCodeCompletable)
                    .subscribeByDefault()
                    .subscribe(
                            { logger.d("Social sharing saved") },
                            { logger.e(it) })

            bag.disposedBy(this.bag)
        } ?: run {
            // Without socialSharing in the DTO, any sharing stored for this integration id is
            // removed.
            val bag = socialSharingRepository.removeSocialSharingRx(product.productIntegrationId ?: "")
                    .subscribeByDefault()
                    .subscribe(
                            { logger.d("Social sharing removed") },
                            { logger.e(it) }
                    )
            bag.disposedBy(this.bag)
        }
    }
}
