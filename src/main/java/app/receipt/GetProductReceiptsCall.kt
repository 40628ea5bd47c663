/*
 * Fetches a product's receipts through the repository's API, returning just the response's data
 * list.
 */
package app.receipt

import api.receipts.serializers.ReceiptInfoDto

internal suspend fun getProductReceiptsCall(client: ReceiptRepository, productId: String, receiptId: String) : List<ReceiptInfoDto>
    = client.api.getProductReceipts(productId, receiptId).data
