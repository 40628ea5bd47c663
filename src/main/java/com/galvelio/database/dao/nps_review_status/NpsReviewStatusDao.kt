/*
 * Declares the per-product NPS review-status operations, each of which finds its rows by product
 * id alone.
 */
package com.galvelio.database.dao.nps_review_status

interface NpsReviewStatusDao {
    fun create(data: NpsReviewStatusDBO)

    fun deleteByProductId(productId: Int)

    fun getNpsReviewStatusByProductId(productId: Int): NpsReviewStatusDBO?

    fun updateIsReviewedByProductId(productId: Int, isReviewed: Boolean)
}
