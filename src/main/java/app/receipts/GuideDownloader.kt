package app.receipts

import java.io.File

/**
 * Finds the image file of a product's receipt on the device by the time it was saved
 * (ReceiptFileFetcher stands behind it); a failure comes back as a failed Result.
 */
interface GuideDownloader {
    suspend operator fun invoke(productId: Int, savedTimeInMillis: Long): Result<File>
}
