package app.receipts

import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import app.storage.ImageCategory
import java.io.File

/**
 * Kotlin form of the class that ReceiptFileFetcher.java holds decompiled (a suspend function javac
 * cannot build). For product 7 and save time 42, the file is "42.jpg" in folder "7/receipt".
 */
class ReceiptFileFetcher(private val fileStore: DisclaimerFileSource) : GuideDownloader {
    // Never throws: a failure from getFile comes back as a failed result.
    override suspend fun invoke(productId: Int, savedTimeInMillis: Long): Result<File> = runCatching {
        (fileStore as ProductFileStore).getFile(productId.toString() + ImageCategory.RECEIPT.path, "$savedTimeInMillis.jpg")
    }
}
