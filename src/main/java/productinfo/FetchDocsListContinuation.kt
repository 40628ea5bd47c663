/*
 * Fetches the product's receipts through receiptSyncer using the view model's productId.
 */
package productinfo

import app.receipt.Receipt

internal suspend fun DocsViewModelBase.fetchDocsList(): List<Receipt> {
        val pid = productId
        val result = receiptSyncer(pid)
        return result
}
