/*
 * Implements ReceiptDao over a single OrmLite Dao of ReceiptDBO keyed by Int. The Completable
 * methods do their work only when subscribed and report failures through onError. The suspend
 * methods call the blocking Dao directly, so the caller's coroutine context decides the thread.
 * Failure handling differs by method: create, get and delete return a Result; create and rename
 * also log the failure; getAllProductReceipts falls back to an empty list; the rest drop errors
 * silently.
 */
package com.galvelio.database.dao.receipt

import com.galvelio.database.dao.receipt.ReceiptDBO.Companion.FIELD_IS_ROAMING
import com.galvelio.database.dao.receipt.ReceiptDBO.Companion.FIELD_NAME_RECEIPT
import com.galvelio.database.dao.receipt.ReceiptDBO.Companion.FIELD_RECEIPT_ID
import com.galvelio.database.dao.receipt.ReceiptDBO.Companion.FIELD_SAVED_TIME_MILLIS
import com.galvelio.database.dao.receipt.ReceiptDBO.Companion.PRODUCT_ID
import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import com.galvelio.database.utils.biltLogger

class ReceiptDaoImpl(private val ormDao: Dao<ReceiptDBO, Int>) : ReceiptDao {

    /**
     * No where clause is added, so the update sets FIELD_RECEIPT_ID to null on every receipt row.
     */
    override fun clearLocalReceiptsIds(): Completable {
        return Completable.create { c ->
            runCatching {
                val updateBuilder = ormDao.updateBuilder()
                updateBuilder
                    .updateColumnValue(FIELD_RECEIPT_ID, null)

                updateBuilder.update()
                c.onComplete()
            }.onFailure {
                c.onError(it)
            }
        }
    }

    /**
     * Deletes every row whose roaming flag is true and keeps the rest.
     */
    override fun clearRoamingReceipts(): Completable {
        return Completable.create { c ->
            runCatching {
                val deleteBuilder = ormDao.deleteBuilder()

                deleteBuilder
                    .where()
                    .eq(FIELD_IS_ROAMING, true)

                deleteBuilder.delete()
                c.onComplete()
            }.onFailure {
                c.onError(it)
            }
        }
    }

    /**
     * On success it returns the same instance it was given; on failure it logs the error and still
     * returns it as a failed Result.
     */
    override suspend fun create(receiptDBO: ReceiptDBO): Result<ReceiptDBO> {
        return runCatching {
            ormDao.create(receiptDBO)
            receiptDBO
        }.onFailure {
            biltLogger.e(it)
        }
    }

    override suspend fun get(receiptId: Int): Result<ReceiptDBO> {
        // queryForId returns null when no row matches; throwing turns that into a failed Result
        // instead of a null success.
        return runCatching { ormDao.queryForId(receiptId) ?: throw NoSuchElementException("No receipt with id $receiptId") }
    }

    override suspend fun delete(id: Int): Result<Unit> {
        // The deleted-row count is dropped because the expected type is Result<Unit>, so an id
        // that matches no row still gives success.
        return runCatching { ormDao.deleteById(id) }
    }

    override suspend fun deleteByTimeMillis(timeInMillis: Long) {
        // Deletes all rows saved at exactly this timestamp, and any error is swallowed.
        runCatching {
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder
                    .where()
                    .eq(FIELD_SAVED_TIME_MILLIS, timeInMillis)

            deleteBuilder.delete()
        }
    }

    /**
     * A query error and a product with no receipts both produce an empty list, so callers cannot
     * tell them apart.
     */
    override fun getAllProductReceipts(productId: Int): List<ReceiptDBO> {
        return runCatching {
            ormDao.queryForEq(PRODUCT_ID, productId)
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * Runs the same blocking query on the caller's thread; being suspend here does not move the
     * work off that thread.
     */
    override suspend fun getAllProductReceiptsSuspend(productId: Int): List<ReceiptDBO> {
        return getAllProductReceipts(productId)
    }

    /**
     * Removes all receipts for the given product id.
     */
    override fun removeByProductId(productId: Int) {
        // Failures are dropped without logging, so callers cannot tell whether any rows were
        // removed.
        runCatching {
            val deleteBuilder = ormDao.deleteBuilder()

            deleteBuilder
                    .where()
                    .eq(PRODUCT_ID, productId)

            deleteBuilder.delete()
        }
    }

    /**
     * Both conditions must hold; for example, receiptId 7 with productId 3 updates row 7 only if
     * its PRODUCT_ID is 3, and otherwise changes nothing.
     */
    override suspend fun updateIsRoaming(receiptId: Int, productId: Int, isRoaming: Boolean) {
        runCatching {
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder
                .where()
                .eq("id", receiptId)
                .and()
                .eq(PRODUCT_ID, productId)

            updateBuilder
                .updateColumnValue(FIELD_IS_ROAMING, isRoaming)

            updateBuilder.update()
        }
    }

    /**
     * Matches on the "id" column only; if no row has that id, nothing changes and no error is
     * raised.
     */
    override suspend fun rename(id: Int, newName: String) {
        runCatching {
            val updateBuilder = ormDao.updateBuilder()

            updateBuilder
                    .where()
                    .eq("id", id)

            updateBuilder
                    .updateColumnValue(FIELD_NAME_RECEIPT, newName)

            updateBuilder.update()
        }.onFailure {
            biltLogger.e(it)
        }
    }


    /**
     * Renames every row that shares this timestamp, not just one.
     */
    override suspend fun updateNameByTimeMillis(timeInMillis: Long, receiptName: String) {
        runCatching {
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder
                .where()
                .eq(FIELD_SAVED_TIME_MILLIS, timeInMillis)

            updateBuilder
                .updateColumnValue(FIELD_NAME_RECEIPT, receiptName)

            updateBuilder.update()
        }
    }

    /**
     * Writes both columns in one update; a null receiptId clears the stored receipt id.
     */
    override suspend fun updateInfoById(id: Int, receiptName: String, receiptId: String?) {
        runCatching {
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder
                .where()
                .eq("id", id)

            updateBuilder
                .updateColumnValue(FIELD_NAME_RECEIPT, receiptName)
                .updateColumnValue(FIELD_RECEIPT_ID, receiptId)

            updateBuilder.update()
        }
    }

    /**
     * Sets or clears the receipt id on all rows saved at this timestamp, and errors are swallowed.
     */
    override suspend fun updateReceiptIdByTimeMillis(timeInMillis: Long, receiptId: String?) {
        runCatching {
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder
                .where()
                .eq(FIELD_SAVED_TIME_MILLIS, timeInMillis)

            updateBuilder
                .updateColumnValue(FIELD_RECEIPT_ID, receiptId)

            updateBuilder.update()
        }
    }
}
