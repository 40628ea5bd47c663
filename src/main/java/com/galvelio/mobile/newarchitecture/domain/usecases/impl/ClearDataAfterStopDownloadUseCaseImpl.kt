/*
 * Undoes a stopped download for one product. It looks up the cached product, deletes its zip file
 * through the disclaimer file source, and then blanks the download date and file path fields in
 * the local product cache.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import app.crashreport.BiltLoggers.biltLogger
import app.download3.DisclaimerFileSource
import java.io.File
import app.mapper.ProductCacheApi

class ClearDataAfterStopDownloadUseCaseImpl(
    private val disclaimerFileSource: DisclaimerFileSource,
    private val productApiCache: ProductCacheApi,
) : ClearDataAfterStopDownloadUseCase {

    override suspend operator fun invoke(productId: Int) {

        val model = productApiCache.getCachedProductByProductId(productId)

        // If the cache has no product for this id, nothing is deleted and no fields are changed.
        model?.let {
            deleteZipFile(it.zipFilePath.orEmpty())
            updateProductData(productId)
        }
    }

    private fun deleteZipFile(zipFilePath: String) {
        // Any exception from building or deleting the file is logged and swallowed, so invoke
        // still goes on to clear the product fields.
        runCatching {
            val zipFile = File(zipFilePath)
            disclaimerFileSource.deleteFile(zipFile)
        }.onFailure { biltLogger.e(it) }
    }

    private fun updateProductData(productId: Int) {
        productApiCache.updateLocalProduct(productId, "download_date", "") //set download date = ""
        productApiCache.updateLocalProduct(productId, "snap_file_path", "") //set file path = ""
    }
}
