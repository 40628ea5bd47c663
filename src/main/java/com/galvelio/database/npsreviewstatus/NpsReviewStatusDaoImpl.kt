/*
 * Data access for review status, keyed by product id, as one shared instance over an ORMLite Dao.
 * Each operation runs inside runCatching with an empty second lambda, and the lookup returns null
 * when it finds no row.
 */
package com.galvelio.database.npsreviewstatus

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

class NpsReviewStatusDaoImpl private constructor(
    private val ormDao: Dao<NpsReviewStatusDBO, Int>
) : NpsReviewStatusDao {

    override fun clearInstance() {
        instance = null
    }

    /**
     * Deleting first keeps this path from adding a second row for the same product.
     */
    override fun create(data: NpsReviewStatusDBO) {
        runCatching({
            // Replace any existing status stored for the same product
            deleteByProductId(data.productId)
            ormDao.createOrUpdate(data)
        }, {})
    }

    override fun deleteByProductId(productId: Int) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        }, {})
    }

    /**
     * The result stays null if no row matches or if the query block does not complete.
     */
    override fun getNpsReviewStatusByProductId(productId: Int): NpsReviewStatusDBO? {
        var npsReview: NpsReviewStatusDBO? = null
        runCatching({
            npsReview = ormDao.queryBuilder()
                    .where()
                    .eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId)
                    .queryForFirst()
        }, {})
        return npsReview
    }

    /**
     * Every row with this product id is changed, and nothing is inserted when no row exists.
     */
    override fun updateIsReviewedByProductId(productId: Int, isReviewed: Boolean) {
        runCatching({
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId)
            updateBuilder.updateColumnValue(NpsReviewStatusDBO.FIELD_IS_REVIEWED, isReviewed)
            updateBuilder.update()
        }, {})
    }

    companion object {
        private var instance: NpsReviewStatusDaoImpl? = null

        /**
         * Once an instance exists, the ormDao argument is ignored until clearInstance resets the
         * shared field.
         */
        internal fun getInstance(ormDao: Dao<NpsReviewStatusDBO, Int>): NpsReviewStatusDao {
            return instance ?: NpsReviewStatusDaoImpl(ormDao).also {
                instance = it
            }
        }
    }
}
