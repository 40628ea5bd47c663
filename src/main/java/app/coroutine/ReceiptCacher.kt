/*
 * Loads the product record for an integration id and hands it to the receipt repository to store a
 * local receipt, returning the repository's Result unchanged.
 */
package app.coroutine

import app.mapper.ProductCacheApi
import com.galvelio.database.dao.product.models.ProductDBO
import app.receipt.Receipt
import app.receipt.ReceiptRepository
import app.result2.valueOrNull
import product.ProductNotFoundException

internal class ReceiptCacher(
    private val productSource: ProductCacheApi,
    private val receiptCache: ReceiptRepository
) {

    suspend fun cacheReceipt(
        integrationId: String, savedTimeInMillis: Long, name: String, path: String
    ): Result<Receipt> {
        val product = productSource.getLocalProductDBOByProductIntegrationIdSuspend(integrationId)
            .valueOrNull<ProductDBO>()
            ?: return Result.failure(ProductNotFoundException(productIntegrationId = integrationId))
        return receiptCache.cacheLocalReceipt(product, name, savedTimeInMillis, path)
    }
}
