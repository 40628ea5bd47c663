/*
 * Builds and sends a roaming receipt upload from three lookups: the cached product for the
 * receipt, the receipt file stored under that product's id and saved time, and the current country
 * code. Each lookup short-circuits, so the first failure becomes the returned Result and no later
 * step runs.
 */
package app.coroutine

import app.geolocation.GeoRepository
import app.mapper.ProductCacheRepository
import app.receipt.Receipt
import app.receipt.ReceiptRepository
import app.receipts.ReceiptFileFetcher
import product.ProductNotFoundException

/**
 * Uploads the stored receipt file of a cached product together with the current country code.
 */
internal class RoamingReceiptUploader(
    private val roamingApi: ReceiptRepository,
    private val cachedProductDao: ProductCacheRepository,
    private val receiptFileStore: ReceiptFileFetcher,
    private val geolocationProvider: GeoRepository
) : ProductDocumentsSource {
    override suspend fun invoke(receipt: Receipt): Result<Unit> {
        val product = cachedProductDao.getCachedProductByProductId(receipt.productId) ?: return Result.failure(
            ProductNotFoundException(receipt.productId)
        )

        // The non-local return inside onFailure exits invoke itself, so if the file cannot be
        // loaded, geolocation is never queried.
        val receiptFile = receiptFileStore(product.productId, receipt.savedTimeInMillis)
            .fold(
                onSuccess = {
                    it
                },
                onFailure = {
                    return Result.failure(it)
                }
            )

        // A successful lookup with no location or no country code still fails, as an
        // IllegalStateException, because the upload needs the code.
        val countryCode = geolocationProvider.getGeolocation()
            .fold(onSuccess = { it?.countryCode ?: return Result.failure(IllegalStateException("No geolocation")) },
                onFailure = { return Result.failure(it) })

        return roamingApi.uploadReceiptToRoaming(countryCode, product.modelIntegrationId, receipt, receiptFile)
    }
}
