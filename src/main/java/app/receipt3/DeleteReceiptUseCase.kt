/*
 * Deletes a receipt in up to four steps, in order: it removes the local image file for receipts
 * not saved in roaming, removes the cached record, deletes the roaming copy in the current
 * geolocation's country, then updates the product's roaming flag. The last two steps run only when
 * the user is logged in and the receipt has a roaming id. The first failing step ends the chain,
 * and its error is returned.
 */
package app.receipt3

import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.receipts.GuideDownloader
import app.session.AccountManager

class DeleteReceiptUseCase(
    private val receiptRepository: ManualsRepository,
    private val userSession: AccountManager,
    private val geolocationProvider: GeoRepository,
    private val imageFileProvider: GuideDownloader,
    private val productUpdater: ProductCacheApi,
) : GuideCache {

    @JvmName("deleteLocalReceiptImage")
    suspend fun deleteLocalReceiptImage(receipt: Receipt): Result<Unit> =
        receipt.productId
            .let { productId -> receipt.savedTimeInMillis.let { imageFileProvider(productId, it) } }
            .mapCatching {
                // This succeeds when the file was deleted or was already absent, so a missing
                // image does not fail the deletion.
                check(it.delete() || !it.exists()) { "Image file not deleted" }
                return@mapCatching
            }

    /**
     * A null geolocation or null country code returns a failure before the repository is called.
     */
    private suspend fun deleteRoamingReceipt(roamingId: String): Result<Unit> =
        geolocationProvider.getGeolocation()
            .fold(
                onSuccess = { geolocation ->
                    receiptRepository.deleteRoamingReceipt(
                        countryCode = geolocation?.countryCode
                            ?: return@fold Result.failure(IllegalStateException("No geolocation")),
                        roamingId = roamingId
                    )
                },
                onFailure = { Result.failure(it) }
            )

    private suspend fun updateProductAfterDeletionReceipt(productId: Int): Result<Unit> {
        val cachedReceipts = receiptRepository.getCachedProductReceiptsSuspend(productId)
        // This runs after invoke removed the cached record, so only the product's other cached
        // receipts count toward keeping the flag true.
        val hasMoreReceipts = cachedReceipts.any { it.isSavedInRoaming }
        if (hasMoreReceipts) return Result.success(Unit)
        return productUpdater.updateHasRoamingReceipts(productId, false).map { }
    }

    override suspend operator fun invoke(receipt: Receipt): Result<Unit> {
        if (receipt.isSavedInRoaming.not()) {
            deleteLocalReceiptImage(receipt).onFailure { return Result.failure(it) }
        }
        receiptRepository.deleteCachedReceiptById(receipt).onFailure { return Result.failure(it) }

        val receiptRoamingId = receipt.receiptRoamingId
        val shouldDeleteRoaming = userSession.isLoggedIn() && receiptRoamingId != null
        if (shouldDeleteRoaming.not()) return Result.success(Unit)

        // The non-null assertion holds because shouldDeleteRoaming already required
        // receiptRoamingId to be non-null.
        deleteRoamingReceipt(receiptRoamingId!!).onFailure { return Result.failure(it) }

        return updateProductAfterDeletionReceipt(receipt.productId)
    }
}
