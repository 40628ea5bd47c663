/*
 * Decides whether the product has a receipt and whether a stored review counts, then passes both
 * to applyOverviewFlags on ioDispatcher. With no stored review, reviewed is false; when an account
 * is signed in, the review counts only if its userId matches.
 */
package app.productinfo

import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDBO
import com.galvelio.database.dao.product.models.ProductDBO
import kotlinx.coroutines.withContext

@Suppress("UNUSED")
suspend fun ProductOverviewViewModel.refreshNpsReviewStatus() {
        val current = accessoriesRepository.account.value
        val product: ProductDBO? = productDao.queryProductById(productId)
        val review: NpsReviewStatusDBO? = npsReviewStatusDao.getNpsReviewStatusByProductId(productId)
        val (hasReceipt, reviewed) = if (review != null) {
            // Signed out, a review counts only for a product with a receipt, a registration or a
            // download date; otherwise, or with no product, the stored flag is reset to false.
            if (current == null) {
                if (product == null) {
                    npsReviewStatusDao.updateIsReviewedByProductId(productId, false)
                    false to false
                } else if (product.isHasReceipt || product.isRegistered || !product.downloadDate.isNullOrBlank()) {
                    product.isHasReceipt to review.isReviewed
                } else {
                    npsReviewStatusDao.updateIsReviewedByProductId(productId, false)
                    product.isHasReceipt to false
                }
            } else {
                (product?.isHasReceipt ?: false) to (review.userId == current.userId && review.isReviewed)
            }
        } else {
            (product?.isHasReceipt ?: false) to false
        }

        withContext(ioDispatcher) { applyOverviewFlags(hasReceipt, reviewed) }
    }
