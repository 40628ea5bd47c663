/*
 * Declares the receipt store: receipts cached on the device are addressed by an Int id, a product
 * id or a save time, and roaming copies by a country code and a roaming id. The bulk clears return
 * RxJava Completables, and each single-receipt operation is a suspend function. Several of those
 * report failure through a Result instead of throwing, so callers must check it.
 */
package app.receipt

import com.galvelio.database.dao.product.models.ProductDBO
import api.receipts.serializers.ReceiptInfoDto
import io.reactivex.Completable
import java.io.File

/**
 * The receipts of a product, cached on the device and kept on the server (roaming);
 * ReceiptRepository is the one that stands behind it.
 */
interface ManualsRepository {
    suspend fun deleteCachedReceiptByTimeInMillis(receipt: Receipt)
    fun clearRoamingReceipts(): Completable
    fun clearLocalReceiptsIds(): Completable
    fun removeLocalByProductId(productId: Int)
    suspend fun cacheRoamingReceipt(info: ReceiptInfoDto, dbo: ProductDBO)
    /**
     * Returns the new receipt inside a Result, so a failed insert reaches the caller as a value.
     */
    suspend fun cacheLocalReceipt(
        dbo: ProductDBO,
        fileName: String,
        savedTimeInMillis: Long,
        imageLocation: String
    ): Result<Receipt>
    suspend fun deleteCachedReceiptById(receipt: Receipt): Result<Unit>
    suspend fun renameCachedReceipt(id: Int, newName: String)
    suspend fun renameRoamingReceipt(countryCode: String, roamingId: String, newName: String)
    suspend fun updateCachedReceipt(receipt: Receipt, info: ReceiptInfoDto)
    suspend fun deleteRoamingReceipt(countryCode: String, roamingId: String): Result<Unit>
    /**
     * This is the same lookup as the next method, but it runs on the calling thread.
     */
    fun getCachedProductReceipts(productId: Int): List<Receipt>
    suspend fun getCachedProductReceiptsSuspend(productId: Int): List<Receipt>
    suspend fun getCachedReceiptById(id: Int): Result<Receipt>
    /**
     * The productId here is a String, unlike the Int product ids of the cached lookups.
     */
    suspend fun getRoamingProductReceipts(productId: String, userId: String): Result<List<Receipt>>
    suspend fun uploadReceiptToRoaming(productId: String, userId: String, receipt: Receipt, file: File): Result<Unit>
}
