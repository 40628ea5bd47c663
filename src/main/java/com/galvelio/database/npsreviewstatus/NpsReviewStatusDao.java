/*
 * Declares storage for review status kept per product id: create, read, set the reviewed flag,
 * delete, and clearInstance.
 */
package com.galvelio.database.npsreviewstatus;

public interface NpsReviewStatusDao {
    void create(NpsReviewStatusDBO npsReviewStatusDBO);

    NpsReviewStatusDBO getNpsReviewStatusByProductId(int productId);

    void updateIsReviewedByProductId(int productIntegrationId, boolean isReviewed);

    void clearInstance();

    void deleteByProductId(int productIntegrationId);
}
