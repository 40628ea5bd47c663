/*
 * Lets a ReceiptSyncer hand a Receipt to its dispatcherProvider, cast to RoamingReceiptUploader.
 */
package app.productdetails

import app.coroutine.RoamingReceiptUploader
import app.receipt.Receipt

internal suspend fun ReceiptSyncer.fetchProductDocuments(request: Receipt) =
    (dispatcherProvider as RoamingReceiptUploader).invoke(request)
