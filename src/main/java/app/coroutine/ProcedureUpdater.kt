package app.coroutine

import android.graphics.Bitmap

/**
 * Saves a receipt photo for a product (ReceiptSaver): the image, the cached receipt, its upload
 * when signed in, and the product model's update.
 */
interface ProcedureUpdater {
    suspend fun save(productIntegrationId: String, receiptName: String, bitmap: Bitmap): Result<Unit>
}
