/*
 * Wraps an ORMLite Dao of receipt rows behind ReceiptDao. Each method is either a direct call or
 * an RxJava Single/Completable whose create block runs the query and reports the result or the
 * error through its emitter. Rows are matched by one of three keys: the saved-time millis column,
 * the PRODUCT_ID column, or the linked product together with the receipt name. The Rx methods do
 * their work only when subscribed, while the plain methods run at once and swallow failures, so
 * their callers get null, an empty list or no effect.
 */
package com.galvelio.database.receipt

import io.reactivex.Completable
import io.reactivex.Single
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class ReceiptDaoImpl private constructor(private val ormDao: Dao<ReceiptDBO, Int>): ReceiptDao {
    
    companion object {
        /**
         * Holds the shared instance; it stays null until the first getInstance call.
         */
        private var instance: ReceiptDaoImpl? = null
        /**
         * The first call builds the instance around its ormDao; later calls return that same
         * instance and ignore the ormDao they pass.
         */
        internal fun getInstance(ormDao: Dao<ReceiptDBO, Int>): ReceiptDaoImpl {
            return instance ?: ReceiptDaoImpl(ormDao).also { instance = it }
        }
    }

    /**
     * Updates every row matching both the product and the name, so several rows may change, and it
     * still completes when none match.
     */
    override fun changeSavedTime(receiptDBO: ReceiptDBO, newSavedTime: Long) = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_FK_PRODUCT", receiptDBO.product).and().eq("FIELD_NAME_RECEIPT", receiptDBO.receiptName)
            updateBuilder.updateColumnValue("FIELD_SAVED_TIME_MILLIS", newSavedTime)
            updateBuilder.update()
            emitter.onComplete()
        }) {
            emitter.onError(it)
        }
    }

    override fun clearLocalReceiptsIds() {
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            // There is no where clause, so the id is cleared on every receipt row; the cast gives
            // the null a String type for the call.
            updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", null as String?)
            updateBuilder.update()
        }) {
            // Failures are ignored.
        }
    }

    override fun clearRoamingReceipts() {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // Only rows flagged as roaming are deleted; all other rows are left as they are.
            deleteBuilder.where().eq("FIELD_IS_ROAMING", true)
            deleteBuilder.delete()
        }) {
            // Failures are ignored.
        }
    }

    override fun createRx(receiptDBO: ReceiptDBO): Single<ReceiptDBO> = Single.create { emitter ->
        runCatching({
            ormDao.create(receiptDBO)
            // Emits the same object that was handed in, once create has returned without throwing.
            emitter.onSuccess(receiptDBO)
        }) { throwable -> emitter.onError(throwable) }
    }

    override fun deleteReceiptByTimeMillisRx(timeInMillis: Long): Completable = Completable.create { emitter ->
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // Removes every row saved at that exact time and completes even when none matched.
            deleteBuilder.where().eq("FIELD_SAVED_TIME_MILLIS", timeInMillis)
            deleteBuilder.delete()
            emitter.onComplete()
        }) { emitter.onError(it) }
    }

    override fun queryByTimeInMillis(timeInMillis: Long): ReceiptDBO? {
        var receipt: ReceiptDBO? = null
        runCatching({
            // queryForFirst gives null when nothing matches and only the first row when several
            // share the time; the time is compared as a string here.
            receipt = ormDao.queryBuilder().where()
                .eq("FIELD_SAVED_TIME_MILLIS", timeInMillis.toString())
                .queryForFirst()
        }) {
            // On failure the result stays null.
        }
        return receipt
    }

    override fun queryByTimeInMillisRx(timeMillis: Long): Single<ReceiptDBO?> = Single.create { emitter ->
        runCatching({
            val receipt = ormDao.queryBuilder().where()
                .eq("FIELD_SAVED_TIME_MILLIS", timeMillis.toString())
                .queryForFirst()
            // A missing row becomes a NoSuchElementException error instead of a value, so
            // subscribers never receive null despite the nullable type.
            if (receipt == null) emitter.onError(NoSuchElementException("No receipt saved at $timeMillis"))
            else emitter.onSuccess(receipt)
        }) { throwable -> emitter.onError(throwable) }
    }

    override fun queryListReceiptByProductIdSingle(productId: Int): Single<List<ReceiptDBO>> = Single.create { emitter ->
        runCatching({
            var listReceipt = ormDao.queryForEq("PRODUCT_ID", productId)
            // This fallback loads the whole table and filters in memory, so its cost grows with
            // the table. For example, for productId 7 a row with no PRODUCT_ID value but a linked
            // product whose productId is 7 is still found.
            if (listReceipt.isEmpty()) {
                // Fall back to matching through the linked product.
                listReceipt = ormDao.queryForAll().filter { it.product?.productId == productId }
            }
            emitter.onSuccess(listReceipt)
        }) { throwable -> emitter.onError(throwable) }
    }

    override fun queryListReceiptByProductProduct(productDBO: ProductDBO): List<ReceiptDBO> {
        // Starts as an empty list so a failed query returns an empty result rather than null.
        var listReceipt: List<ReceiptDBO> = ArrayList()
        runCatching({
            listReceipt = ormDao.queryForEq("FIELD_FK_PRODUCT", productDBO)
        }) {
            // On failure the result stays empty.
        }
        return listReceipt
    }

    override fun queryListReceiptByProductSingle(productDBO: ProductDBO) = Single.create<List<ReceiptDBO>> { emitter ->
        runCatching({
            // Runs the same query as queryListReceiptByProductProduct, but a failure reaches
            // subscribers as an error.
            val listReceipts = ormDao.queryForEq("FIELD_FK_PRODUCT", productDBO)
            emitter.onSuccess(listReceipts)
        }) { emitter.onError(it) }
    }

    override fun removeByProductId(productId: Int) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // Matches only on the PRODUCT_ID column; rows where that column does not hold the id
            // stay in place.
            deleteBuilder.where().eq("PRODUCT_ID", productId)
            deleteBuilder.delete()
        }) {
            // Failures are ignored.
        }
    }

    /**
     * Writes the name and the id in one update on every row saved at that time.
     */
    override fun updateInfoByTimeMillis(
        timeInMillis: Long,
        receiptId: String,
        receiptName: String
    ): Completable = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_SAVED_TIME_MILLIS", timeInMillis)
            updateBuilder.updateColumnValue("FIELD_NAME_RECEIPT", receiptName)
            updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", receiptId)
            updateBuilder.update()
            emitter.onComplete()
        }) {
            emitter.onError(it)
        }
    }

    override fun updateIsRoaming(receiptDBO: ReceiptDBO, isRoaming: Boolean) = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_FK_PRODUCT", receiptDBO.product).and().eq("FIELD_NAME_RECEIPT", receiptDBO.receiptName)
            updateBuilder.updateColumnValue("FIELD_IS_ROAMING", isRoaming)
            updateBuilder.update()
            emitter.onComplete()
        }) {
            // Failures still complete.
            emitter.onComplete()
        }
    }

    /**
     * Besides the image location, copies the product's id into PRODUCT_ID (null when there is no
     * product) and clears the roaming flag. After this the row is found by the PRODUCT_ID lookup
     * and is kept by clearRoamingReceipts.
     */
    override fun updateOldReceiptInfo(receiptDBO: ReceiptDBO, imageLocation: String) = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_FK_PRODUCT", receiptDBO.product).and().eq("FIELD_NAME_RECEIPT", receiptDBO.receiptName)
            updateBuilder.updateColumnValue("FIELD_IMAGE_LOCATION", imageLocation)
            updateBuilder.updateColumnValue("PRODUCT_ID", receiptDBO.product?.productId)
            updateBuilder.updateColumnValue("FIELD_IS_ROAMING", false)
            updateBuilder.update()
            emitter.onComplete()
        }) {
            emitter.onError(it)
        }
    }

    override fun updateReceiptIdByTimeMillis(timeInMillis: Long, receiptId: String): Completable = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_SAVED_TIME_MILLIS", timeInMillis)
            // Changes only the id; the name stays as it was, unlike updateInfoByTimeMillis.
            updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", receiptId)
            updateBuilder.update()
            emitter.onComplete()
        }) { throwable ->
            emitter.onError(throwable)
        }
    }

    override fun updateReceiptNameByTimeMillisRx(timeInMillis: Long, receiptName: String): Completable = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq("FIELD_SAVED_TIME_MILLIS", timeInMillis)
            // Renames every row saved at that time; its id column keeps its value.
            updateBuilder.updateColumnValue("FIELD_NAME_RECEIPT", receiptName)
            updateBuilder.update()
            emitter.onComplete()
        }) {
            emitter.onError(it)
        }
    }
}
