/*
 * Deletes one receipt of a product through the repository's API, returning nothing.
 */
package app.receipt

internal suspend fun deleteReceiptCall(client: ReceiptRepository, productId: String, receiptId: String) {
    client.api.deleteReceipt(productId, receiptId)
}
