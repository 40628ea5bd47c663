package com.galvelio.mobile.service.download

import analytics4.AnalyticsEventListener
import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.product.Product
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import app.download2.Downloader
import extensions.getIntOrNull
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import logging.getBiltLogger
import notification.NotificationFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util4.disposedBy
import app.util4.doCompletableIf
import app.util4.subscribeByDefault
import app.download3.DisclaimerFileSource
import worker.GeoDataService
import worker.PRODUCT_FOLDER_PREFIX
import app.download.state.ProductDownloadSubscriber

class ProductDownloadWorker(
        context: Context,
        params: WorkerParameters
) : RxWorker(context, params), KoinComponent {

    companion object {
        const val UNSET_VALUE = 0
    }

    private val apiClient: GetProductByIntegrationIdUseCase by inject()
    private val productApi: UpdateProductAfterDownloadUseCase by inject()
    private val notificationFactory: NotificationFactory by inject()
    private val fileStorage: DisclaimerFileSource by inject()
    private val downloader: Downloader by inject()
    private val progressTracker: StringUtil by inject()
    private val productRepository: AddProductToRoamingUseCase by inject()
    private val downloadRepository: AnalyticsEventListener by inject()
    private val productMapper: ErrorReporter by inject()
    private val analytics: ProductDAO by inject()
    private val imageLoader: UiService by inject()
    private val zipExtractor: ZipExtractor by inject()
    private val removeLocalProductUseCase: RemoveLocalProductUseCase by inject()
    private var pendingState: GeoDataService? = null
    private val logger by lazy { deferredLogger() }

    private var shouldDeletePrevious: Boolean = false
    private var fileKey: String = ""

    override fun createWork(): Single<Result> {
        // The subscriber emits the product id, and each step then passes the Product on.
        return Single.create(ProductDownloadSubscriber(this))
                .flatMap { getWhitelabelProduct(it) }
                .doCompletableIf(shouldDeletePrevious) { deletePreviousFile(it) }
                .doCompletableIf(::shouldDeletePreviousFile) { removeDownloadedFiles(it) }
                .flatMap { downloadFile(it) }
                .flatMap { addProductToRoaming(it) }
                .flatMap { markProductAsDownloaded(it) }
                .flatMap { buildSuccess(it) }
                .onErrorResumeNext { error: Throwable -> buildFailure(error) }
    }

    private fun getWhitelabelProduct(productId: Int): Single<Product> = apiClient.invoke(productId)

    private fun deletePreviousFile(product: Product): Completable = removeLocalProductUseCase.invoke(product.id)

    private fun shouldDeletePreviousFile(product: Product): Boolean = product.zipFilePath != null

    private fun removeDownloadedFiles(product: Product): Completable =
            Completable.fromAction { product.zipFilePath?.let { fileStorage.deleteFile(File(it)) } }

    private fun downloadFile(product: Product): Single<Product> = downloader.download(product)

    private fun addProductToRoaming(product: Product): Single<Product> =
            productRepository.invoke(product).toSingleDefault(product)

    private fun markProductAsDownloaded(product: Product): Single<Product> =
            productApi.invoke(product).toSingleDefault(product)

    private fun buildSuccess(product: Product): Single<Result> = Single.just(Result.success())

    private fun buildFailure(error: Throwable): Single<Result> = Single.just(Result.failure())

    /**
     * The notification from the factory supplies both the id and the notification for the
     * foreground info.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val notificationPair = notificationFactory.createInitialNotification()
        return Futures.immediateFuture(ForegroundInfo(notificationPair.first, notificationPair.second))
    }

    override fun onStopped() {
        val productId = inputData.getIntOrNull("DATA_KEY_DOWNLOAD_PRODUCT_ID")
        // Falls back to the default folder name when no file key was set yet.
        val folderName = if (fileKey.isEmpty()) "${PRODUCT_FOLDER_PREFIX}_$productId" else fileKey
        val fileDir = fileStorage.getFileDir(folderName)
        fileStorage.deleteFile(fileDir)
        downloader.stop()
        // Removing the local product needs an id. Without one, this call does not run.
        removeLocalProductUseCase.invoke(productId ?: return)
                .subscribeByDefault()
                .subscribe({}, getBiltLogger()::e)
                .disposedBy(CompositeDisposable())
        super.onStopped()
    }
}
