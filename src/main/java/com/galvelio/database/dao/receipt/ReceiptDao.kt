/*
 * Declares receipt storage in three calling styles: RxJava Completables for bulk clears, suspend
 * functions, and plain blocking calls. Several updates and deletes use the saved time in
 * milliseconds as their key, so every row that shares that timestamp is affected.
 */
package com.galvelio.database.dao.receipt

import io.reactivex.Completable

interface ReceiptDao {

    suspend fun create(receiptDBO: ReceiptDBO): Result<ReceiptDBO>

    fun clearLocalReceiptsIds(): Completable

    fun clearRoamingReceipts(): Completable

    suspend fun get(receiptId: Int): Result<ReceiptDBO>

    suspend fun delete(id: Int): Result<Unit>

    suspend fun deleteByTimeMillis(timeInMillis: Long)

    fun getAllProductReceipts(productId: Int): List<ReceiptDBO>

    suspend fun getAllProductReceiptsSuspend(productId: Int): List<ReceiptDBO>

    suspend fun updateIsRoaming(receiptId: Int, productId: Int, isRoaming: Boolean)

    /**
     * Removes all receipts for the given product id.
     */
    fun removeByProductId(productId: Int)

    suspend fun rename(id: Int, newName: String)

    suspend fun updateNameByTimeMillis(timeInMillis: Long, receiptName: String)

    suspend fun updateInfoById(id: Int, receiptName: String, receiptId: String?)

    suspend fun updateReceiptIdByTimeMillis(timeInMillis: Long, receiptId: String?)
}
