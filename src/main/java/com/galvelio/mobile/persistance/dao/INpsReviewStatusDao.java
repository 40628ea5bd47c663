/*
 * Declares NPS review status storage keyed by product id: create, read, set the reviewed flag,
 * delete, and clearInstance.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.NpsReviewStatus;

public interface INpsReviewStatusDao {
    void create(NpsReviewStatus npsReviewStatus);
    NpsReviewStatus getNpsReviewStatusByProductId(int productId);
    void updateIsReviewedByProductId(int productId, boolean isReviewed);
    void deleteByProductId(int productId);
    void clearInstance();
}
