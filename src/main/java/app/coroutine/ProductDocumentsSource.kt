package app.coroutine

import app.receipt.Receipt

/**
 * Uploads a cached receipt and its image to roaming (RoamingReceiptUploader), in its invoke form.
 */
interface ProductDocumentsSource {
    suspend operator fun invoke(receipt: Receipt): Result<Unit>
}
