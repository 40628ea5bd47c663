/*
 * Runs one product download as a WorkManager RxWorker. It checks the input ids, fetches the
 * product record and deletes any earlier zip. It then downloads and unzips the archive into the
 * product's cache folder, fetches the disclaimer PDF, and records the result through the use
 * cases. Progress goes out through setProgressAsync as STATE_STARTED, STATE_IN_PROGRESS and
 * STATE_EXTRACTING. Any exception inside the callable becomes a failure Result carrying the
 * product id and a mapped message and title. fileKey is set in createWork and names the temporary
 * folder that onStopped deletes.
 */
package com.galvelio.mobile.service.download

import analytics4.AnalyticsEventListener
import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.product.Product
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase
import com.galvelio.mobile.utils.ZipManager
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import app.download2.Downloader
import app.analytics3.getIntOrNull
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import app.crashreport.getBiltLogger
import notification.NotificationFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util4.disposedBy
import app.util4.hasTypeInName
import app.util4.subscribeByDefault
import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import download.error.DownloadCancelledError
import download.error.DownloadConfig
import download.error.DownloadInterruptedError
import download.error.DownloadStorageError
import download.error.ProductErrorMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProductDownloadWorker(
        context: Context,
        params: WorkerParameters
) : RxWorker(context, params), KoinComponent {

    companion object {
        /**
         * Product id sent in the failure data when the input has no product id.
         */
        const val UNSET_VALUE = 0
        const val PRODUCT_FOLDER_PREFIX = "product"
    }

    private val apiClient: GetProductFromApiByProductIntegrationIdUseCase by inject()
    private val productApi: UpdateProductAfterDownloadUseCase by inject()
    private val notificationFactory: NotificationFactory by inject()
    val fileStorage: DisclaimerFileSource by inject()
    val downloader: Downloader by inject()
    private val productRepository: AddProductToRoamingUseCase by inject()
    val downloadRepository: AnalyticsEventListener by inject()
    private val productMapper: DownloadConfig by inject()
    private val removeLocalProductUseCase: RemoveLocalProductUseCase by inject()

    /**
     * Temporary folder name, for example "product_42" for id 42; it stays empty until createWork
     * has valid input.
     */
    var fileKey: String = ""

    /**
     * The cast runs on every access, so the injected DisclaimerFileSource must be a
     * ProductFileStore or a ClassCastException is thrown.
     */
    private val store get() = fileStorage as ProductFileStore

    override fun createWork(): Single<Result> {
        val productId = inputData.getIntOrNull("DATA_KEY_DOWNLOAD_PRODUCT_ID")
        val integrationId = inputData.getString("DATA_KEY_DOWNLOAD_PRODUCT_INTEGRATION_ID").orEmpty()
        // Both ids are required, and this failure returns before any progress or analytics is
        // sent.
        if (productId == null || integrationId.isEmpty()) {
            getBiltLogger().e("ProductId can't be null!", DownloadStorageError())
            return buildFailure(productId ?: UNSET_VALUE, DownloadStorageError())
        }
        fileKey = "${PRODUCT_FOLDER_PREFIX}_$productId"
        setProgressAsync(workDataOf("DATA_KEY_DOWNLOAD_PRODUCT_ID" to productId, "DATA_KEY_DOWNLOAD_STATE" to "STATE_STARTED"))
        // Only downloadFile records an end, either interrupted or complete, so errors before or
        // after it leave this start without an end event.
        downloadRepository.startDownloadProduct(productId)
        // The use cases are RxJava 3; the worker runs them on its own background thread.
        return Single.fromCallable {
            // blockingGet and blockingAwait rethrow use-case errors, which leave the callable and
            // reach onErrorResumeNext.
            val product = apiClient.invoke(integrationId, null).blockingGet()
            // A product that already has a zip path has that old file deleted before the new
            // download starts.
            if (shouldDeletePreviousFile(product)) removeDownloadedFiles(product)
            val unzippedDir = downloadFile(product)
            // The next use case runs only after this update succeeds, because each call blocks
            // until it is done.
            productApi.invoke(product, unzippedDir, store.getFileDir(fileKey).absolutePath, downloadDate()).blockingGet()
            productRepository.invoke(product.productIntegrationId).blockingAwait()
            buildSuccess(product)
        }.onErrorResumeNext { error: Throwable -> buildFailure(productId, error) }
    }

    fun shouldDeletePreviousFile(product: Product): Boolean = product.zipFilePath != null

    private fun removeDownloadedFiles(product: Product) {
        product.zipFilePath?.let { fileStorage.deleteFile(File(it)) }
    }

    /** Fetches the archive into a temporary folder, unzips it and moves it into the product's folder. */
    private fun downloadFile(product: Product): File {
        // For id 42 with fileKey "product_42", the archive is product_42/42.zip and it unzips into
        // product_42/42 under the store's file dir.
        val tempDir = store.getFileDir(fileKey)
        val zipFile = File(tempDir, "${product.productId}.zip")
        val unzippedDir = File(tempDir, product.productId.toString())
        val size = product.attribute?.zipFileLength
        // With no attribute, nothing is fetched and the "interrupted" path runs.
        val downloaded = size != null && !downloader.isStopped && downloader.download(
                product.attribute?.zipFileUrl.orEmpty(), zipFile, tempDir) { read ->
            setProgressAsync(workDataOf("DATA_KEY_DOWNLOAD_PRODUCT_ID" to product.productId, "DATA_KEY_DOWNLOAD_STATE" to "STATE_IN_PROGRESS",
                    "DATA_KEY_DOWNLOAD_PROGRESS_VALUE" to read.toFloat(), "DATA_KEY_DOWNLOAD_PROGRESS_TOTAL" to size.toFloat()))
        }
        // Either a false return from the downloader or a stopped downloader ends in
        // DownloadCancelledError, which buildFailure then maps.
        if (!downloaded) {
            downloadRepository.endDownloadProduct(product.productId, "interrupted", product.latestAssemblyVersion)
            throw DownloadCancelledError()
        }
        downloadRepository.endDownloadProduct(product.productId, "complete", product.latestAssemblyVersion)
        setProgressAsync(workDataOf("DATA_KEY_DOWNLOAD_PRODUCT_ID" to product.productId, "DATA_KEY_DOWNLOAD_STATE" to "STATE_EXTRACTING"))
        val unzipped = ZipManager.unzip(applicationContext, zipFile.absolutePath, unzippedDir)
        // An extraction failure is reported to analytics as corruption and raised as
        // DownloadInterruptedError.
        if (!unzipped) {
            downloadRepository.productCorrupted(product.productId)
            throw DownloadInterruptedError()
        }
        // The snap folder sits in the product's folder, where the player and the part images look for it (<id>/<snap>/vds).
        val productFolder = File(store.getCacheDir(product.productId), unzippedDir.name)
        // Any earlier copy of the folder is deleted before the move, and then the temp folder
        // holding the zip is removed.
        fileStorage.deleteFile(productFolder)
        store.moveFile(unzippedDir, productFolder.absolutePath)
        fileStorage.deleteFile(tempDir)
        store.deleteOldDisclaimer(store.getCacheDir(product.productId), product.disclaimerFileName)
        // The product's disclaimer PDF goes to its folder, where the guides find it before the assembly opens.
        product.disclaimerFileName?.let { name ->
            val pdf = File(store.getCacheDir(product.productId), if (hasTypeInName(name, ".pdf")) name else "$name.pdf")
            // Progress for this download only goes to the debug log, never to setProgressAsync.
            downloader.download(product.attribute?.disclaimerUrl.orEmpty(), pdf, pdf.parentFile) { read -> getBiltLogger().d("Downloading disclaimer: $read") }
        }
        // The final cache folder is returned to createWork, not the temp folder.
        return productFolder
    }

    /**
     * Uses device local time with no zone, and Locale.US keeps the formatted text the same on
     * every device locale.
     */
    private fun downloadDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())

    /** The card that started the download and its label are handed on, so the guides open that card's assembly. */
    private fun buildSuccess(product: Product): Result =
            Result.success(workDataOf("DATA_KEY_DOWNLOAD_PRODUCT_ID" to product.productId,
                    "DATA_KEY_DOWNLOAD_CARD_POSITION" to inputData.getIntOrNull("DATA_KEY_DOWNLOAD_CARD_POSITION"),
                    "DATA_KEY_DOWNLOAD_FIREBASE_LABEL" to inputData.getString("DATA_KEY_DOWNLOAD_MANUFACTURE_NAME")))

    private fun buildFailure(productId: Int, error: Throwable): Single<Result> {
        getBiltLogger().e("Product download failed", error)
        // productMapper must be a ProductErrorMapper for this cast, and wrapping the result in a
        // Single lets onErrorResumeNext return it.
        val mapper = productMapper as ProductErrorMapper
        return Single.just(Result.failure(workDataOf("DATA_KEY_DOWNLOAD_PRODUCT_ID" to productId,
                "DATA_KEY_DOWNLOAD_ERROR_MESSAGE" to mapper.createExceptionMessage(error),
                "DATA_KEY_DOWNLOAD_ERROR_TITLE" to mapper.getExceptionTitle(error))))
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // The pair's first value is the notification id and the second is the notification, the
        // order ForegroundInfo takes them in.
        val notificationPair = notificationFactory.createInitialNotification()
        return Futures.immediateFuture(ForegroundInfo(notificationPair.first, notificationPair.second))
    }

    override fun onStopped() {
        val productId = inputData.getIntOrNull("DATA_KEY_DOWNLOAD_PRODUCT_ID")
        // Falls back to the default folder name when no file key was set yet.
        val folderName = if (fileKey.isEmpty()) "${PRODUCT_FOLDER_PREFIX}_$productId" else fileKey
        val fileDir = store.getFileDir(folderName)
        fileStorage.deleteFile(fileDir)
        downloader.stop()
        // A null id returns here, so no local product is removed and super.onStopped() is not
        // reached; otherwise removal runs asynchronously and only logs errors.
        removeLocalProductUseCase.invoke(productId ?: return)
                .subscribeByDefault()
                .subscribe({}, { getBiltLogger().e("Couldn't remove the stopped product", it) })
                .disposedBy(CompositeDisposable())
        super.onStopped()
    }
}
