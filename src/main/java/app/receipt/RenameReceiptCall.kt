/*
 * Passes product id, receipt id and new name to the repository API's rename call, returning
 * nothing.
 */
package app.receipt

internal suspend fun renameReceiptCall(client: ReceiptRepository,
                              productId: String,
                              receiptId: String,
                              newName: String) {
    client.api.renameReceipt(productId, receiptId, newName)
}
