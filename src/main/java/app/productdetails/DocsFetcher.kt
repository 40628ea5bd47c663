package app.productdetails

import app.receipt.Receipt

/**
 * Fetches a product's receipts for the documents tab (ReceiptSyncer: syncs them first when the
 * user is signed in, then reads the cache).
 */
interface DocsFetcher {
    suspend operator fun invoke(productId: Int): List<Receipt>
}
