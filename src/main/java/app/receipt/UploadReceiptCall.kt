/*
 * Uploads a receipt image for a product through the repository's API, returning the upload result.
 */
package app.receipt

import api.receipts.serializers.SuccessfulReceiptUploadDto
import app.util4.timeMillisToStringDate
import okhttp3.MultipartBody

internal suspend fun uploadReceiptCall(
    client: ReceiptRepository,
    productId: String,
    receiptId: String,
    imagePart: MultipartBody.Part,
    receipt: Receipt
): SuccessfulReceiptUploadDto {
    // Only the save time, formatted as a date string, goes to the API.
    val date = timeMillisToStringDate(receipt.savedTimeInMillis)
    return client.api.uploadReceiptForProduct(productId, receiptId, imagePart, date)
}
