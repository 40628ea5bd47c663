/*
 * Runs one stage of a product download, picked by phase, and reports the outcome to the subscriber
 * through onSuccess or onError. Every stage hands the same request back on success, so stages can
 * be chained. The stages share state only through the worker, which supplies storage, the
 * repository, the downloader and progress reporting. On failure, the download and unzip stages
 * record an end state in the repository before signalling an error.
 */
package app.download.state

import app.callbacks.MultiplexedCallback
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDtoMapper
import com.galvelio.mobile.service.download.ProductDownloadWorker
import com.galvelio.mobile.utils.ZipManager
import download.error.DownloadCancelledError
import download.error.DownloadInterruptedError
import app.download3.ProductFileStore
import h00.c0_2
import h00.e0_2
import java.io.File
import app.crashreport.BiltLoggers

/**
 * One step of a product download, chosen by [phase]: 0 unzips the archive, 1 moves the unzipped
 * files into place and removes leftovers, 2 downloads the archive, any other value downloads the
 * product's images.
 */
class DownloadProductTask(
    val request: ProductDownloadInfo,
    val worker: ProductDownloadWorker,
    val phase: Int
) : e0_2<ProductDownloadInfo> {

    /**
     * Defaults to phase 0, so a task built this way only unzips.
     */
    constructor(worker: ProductDownloadWorker, request: ProductDownloadInfo) : this(request, worker, 0)

    override fun subscribe(it: c0_2<ProductDownloadInfo>) {
        when (phase) {
            0 -> {
                // Announces extraction before the unzip starts, so progress shows this stage even
                // if it fails.
                worker.progressHandler.sendExtractingState()

                val (zipFile, unzippedDir) = request.zippingInfo

                // With no application instance the result is false, and that counts as a failed
                // unzip.
                val unzipped = BiltApplication.instance?.let {
                    ZipManager.unzip(
                        it,
                        zipFile.absolutePath,
                        unzippedDir
                    )
                } ?: false

                if (unzipped) {
                    it.onSuccess(request)
                } else {
                    // A failed unzip flags the product as corrupted and ends its download with
                    // "error", which follows the "complete" recorded when the archive arrived.
                    worker.downloadRepository.productCorrupted(request.product.productId)
                    worker.downloadRepository.endDownloadProduct(
                        request.product.productId,
                        "error",
                        request.product.latestAssemblyVersion
                    )
                    BiltLoggers.biltLogger.e(
                        "Couldn't unzip downloaded file!",
                        DownloadInterruptedError()
                    )
                    it.onError(DownloadInterruptedError())
                }
            }
            1 -> {
                val outputDir = worker.progressTracker
                val product = request.product
                val unzippedDir = request.zippingInfo.unzippedDir
                val zipFilePath = product.zipFilePath
                // Removes every occurrence of fileKey from the path, not only a suffix; for
                // example, "/data/p7KEY" with fileKey "KEY" becomes "/data/p7".
                val productFolder = unzippedDir.absolutePath.replace(worker.fileKey, "")
                val productId = product.productId

                // Archive cleanup runs only when a zip path is known; the second delete targets
                // the same path with ".zip" appended if it has no extension.
                if (!zipFilePath.isNullOrEmpty()) {
                    worker.fileStorage.deleteFile(File(zipFilePath))

                    worker.fileStorage.deleteFile(
                        File(outputDir.value.addFiletypeExtensionIfHasNon(zipFilePath, ".zip"))
                    )
                }

                // Any earlier copy of the product folder is deleted before the unzipped directory
                // is moved into its place.
                worker.fileStorage.deleteFile(File(productFolder))
                worker.fileStorage.moveFile(unzippedDir, productFolder)
                // fileStorage must be a ProductFileStore here, or this cast throws.
                worker.fileStorage.deleteFile((worker.fileStorage as ProductFileStore).getFileDir(worker.fileKey))

                // The disclaimer name is passed without its ".pdf" extension, or null if the
                // product has none.
                worker.fileStorage.deleteOldDisclaimer(
                    (worker.fileStorage as ProductFileStore).getCacheDir(productId),
                    product.disclaimerFileName?.let {
                        outputDir.value.removeFiletypeExtensionIfPresent(it, ".pdf")
                    }
                )

                it.onSuccess(request)
            }
            2 -> {
                val error = worker.downloader
                val product = request.product
                val tempDir = request.tempDir
                val size = product.attribute?.zipFileLength

                // The && chain starts the download only if the archive size is known and the
                // downloader is not stopped; either failed check counts as a failed download, and
                // a missing URL is passed as an empty string.
                val downloaded = size != null && error.isStopped.not() && error.download(
                    product.attribute?.zipFileUrl.orEmpty(),
                    request.zippingInfo.zipFile,
                    tempDir,
                    MultiplexedCallback(18, worker, size)
                )

                // Success is recorded as "complete" before any unzip happens.
                if (downloaded) {
                    worker.downloadRepository.endDownloadProduct(
                        request.product.productId,
                        "complete",
                        request.product.latestAssemblyVersion
                    )
                    it.onSuccess(request)
                } else {
                    // Any failure, including a skipped download, is recorded as "interrupted" and
                    // reported as a cancellation.
                    worker.downloadRepository.endDownloadProduct(
                        request.product.productId,
                        "interrupted",
                        request.product.latestAssemblyVersion
                    )
                    BiltLoggers.biltLogger.e(
                        "Couldn't download file from url: ${request.product.attribute?.zipFileUrl}",
                        DownloadCancelledError()
                    )
                    it.onError(DownloadCancelledError())
                }
            }
            else -> {
                // Images are collected from the mapped DTO, not from the stored product entity.
                val outputDir = ProductEntityToDtoMapper.map(request.product)

                // Without a market image list, nothing is fetched, yet the stage still succeeds.
                if (outputDir.attribute?.marketImageUrlList != null) {
                    val imageUrlList = arrayListOf<String>()
                    // Gathers the tool image URLs of every procedure into one list.
                    outputDir.procedures?.forEach { productProcedureDto ->
                        imageUrlList.addAll(
                            productProcedureDto.tools.map { it.imageUrl }
                        )
                    }

                    // A purchase with a null image name adds an empty string rather than being
                    // skipped.
                    val purchaseImageList = arrayListOf<String>()
                    outputDir.attribute?.purchaseList?.forEach {
                        purchaseImageList.addAll(
                            it.purchases?.map { purchase -> purchase.imageFileName.orEmpty() }.orEmpty()
                        )
                    }

                    // Null video URLs also become empty strings.
                    val videoUrlList = outputDir.attribute?.videoList?.map { it.videoUrl.orEmpty() }.orEmpty()
                    val marketThumbnailUrlList = outputDir.attribute?.marketImageUrlList.orEmpty()
                    val filesystemManager = worker.fileStorage
                    val productId = outputDir.productId
                    val zipFileUrl = outputDir.attribute?.zipFileUrl
                    val thumbnailUrl = outputDir.attribute?.thumbnailImageUrl.orEmpty()

                    filesystemManager.downloadImagesIfNeeded(
                        productId, imageUrlList, purchaseImageList, zipFileUrl,
                        videoUrlList, marketThumbnailUrlList, thumbnailUrl, true, false
                    )
                }

                // This stage always reports success, whether or not images were requested.
                it.onSuccess(request)
            }
        }
    }
}
