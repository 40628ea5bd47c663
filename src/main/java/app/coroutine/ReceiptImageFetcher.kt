/*
 * Finds the local product, gets a receipt image file for its product id and save time, writes the
 * bitmap into that file and returns the file's absolute path.
 */
package app.coroutine

import android.graphics.Bitmap
import app.download3.ProductFileStore
import app.mapper.ProductCacheApi
import app.receipts.GuideDownloader

internal class ReceiptImageFetcher(
    private val remoteProductClient: GuideDownloader,
    private val imageFileStore: ProductFileStore,
    private val localProductSource: ProductCacheApi,
) {

    suspend fun fetchImage(
        integrationId: String, savedTimeInMillis: Long, bitmap: Bitmap
    ): Result<String> {
        // This lookup sits outside the try block, so only a failed Result is turned into a failure
        // here.
        val response = localProductSource
            .getLocalProductByProductIntegrationIdSuspend(integrationId).getOrElse { return Result.failure(it) }

        try {
            val productId = response.productId
            val productFile = remoteProductClient(productId, savedTimeInMillis)
                .getOrElse { return Result.failure(it) }

            val path = productFile.absolutePath
            // The path is returned only after the bitmap is written, and a throw here becomes a
            // failure instead.
            imageFileStore.createReceiptLocalImageFile(path, bitmap)
            return Result.success(path)
        } catch (ex: Exception) {
            return Result.failure(ex)

        }
    }
}
