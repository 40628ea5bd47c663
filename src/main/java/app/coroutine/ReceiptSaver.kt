package app.coroutine

import android.graphics.Bitmap
import app.receipt.Receipt
import app.session.SessionRepository
import app.util4.DEFAULT_TIME_MILLIS_FORMATTER
import app.util4.dateStringToTimeMillis
import java.time.LocalDateTime

/**
 * 1. Get the receipt image file for the product
 * 2. Store the bitmap in the image file locally
 * 3. Cache a Receipt locally
 * 4. If the user is signed in, upload the Receipt
 * 5. Update the product's model data
 */
internal class ReceiptSaver(
    private val imageFetcher: ReceiptImageFetcher,
    private val receiptCacher: ReceiptCacher,
    private val receiptUploader: RoamingReceiptUploader,
    private val productModelUpdater: ProductModelUpdater,
    private val session: SessionRepository
) : ProcedureUpdater {

    /**
     * Each step returns its failure at once and the later steps don't run. Files or receipts
     * written by earlier steps are kept.
     */
    override suspend fun save(
        integrationId: String, name: String, bitmap: Bitmap
    ): Result<Unit> {
        // Take the timestamp once so that the image file and the cached receipt get the same
        // value.
        val savedTimeInMillis = LocalDateTime.now()
            .format(DEFAULT_TIME_MILLIS_FORMATTER)
            .let(::dateStringToTimeMillis)

        // 1. Get the receipt image file + // 2. Store image file locally
        //
        val path = imageFetcher.fetchImage(integrationId, savedTimeInMillis, bitmap)
            .getOrElse { return Result.failure(it) }

        // 3. Cache a Receipt locally
        //
        val receipt = receiptCacher.cacheReceipt(integrationId, savedTimeInMillis, name, path)
            .getOrElse { return Result.failure(it) }

        // 4. If the user is signed in, upload the Receipt
        //
        if (session.isLoggedIn()) {
            // A failed upload skips the model update, but the local receipt stays cached.
            receiptUploader(receipt).getOrElse { return Result.failure(it) }
        }

        // 5. Finish up processing
        //
        return productModelUpdater.updateProductModel(integrationId)
    }
}
