/*
 * Implements the review-status DAO on top of an ORMLite Dao, and runs each operation inside
 * catching. Create, lookup, delete and update all select rows by the product_id column only, so
 * the user id plays no part in matching.
 */
package com.galvelio.database.dao.nps_review_status

import com.galvelio.database.utils.catching
import com.j256.ormlite.dao.Dao

class NpsReviewStatusDaoImpl(private val ormDao: Dao<NpsReviewStatusDBO, Int>) : NpsReviewStatusDao {
    /**
     * The delete runs first, so after this call only the new row remains for that product id. Any
     * earlier rows with the same product id, even ones with another user id, are removed.
     */
    override fun create(data: NpsReviewStatusDBO) {
        catching {
            deleteByProductId(data.productId)
            ormDao.createOrUpdate(data)
        }
    }

    override fun deleteByProductId(productId: Int) {
        catching {
            ormDao.run {
                deleteBuilder().run {
                    where().eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId)
                    delete()
                }
            }
        }
    }

    override fun getNpsReviewStatusByProductId(productId: Int): NpsReviewStatusDBO? {
        // Stays null when no row matches the product id.
        var result: NpsReviewStatusDBO? = null
        catching {
            result = ormDao.run {
                queryBuilder().run {
                    where().eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId).queryForFirst()
                }
            }
        }
        return result
    }

    /**
     * Changes only the is_reviewed column, on every row with this product id. If no such row
     * exists, nothing is written and no row is created.
     */
    override fun updateIsReviewedByProductId(productId: Int, isReviewed: Boolean) {
        catching {
            ormDao.run {
                updateBuilder().run {
                    where().eq(NpsReviewStatusDBO.FIELD_PRODUCT_ID, productId)
                    updateColumnValue(NpsReviewStatusDBO.FIELD_IS_REVIEWED, isReviewed)
                    update()
                }
            }
        }
    }
}
