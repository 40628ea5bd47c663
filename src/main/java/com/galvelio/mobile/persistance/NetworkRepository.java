package com.galvelio.mobile.persistance;

import brands.ProductsBrandResponse;

import reactive.CompletableAction;
import reactive.SingleValue;

import com.galvelio.selteza.api.product.FullModelResponse;
import com.galvelio.database.product.ProductDBO;

public interface NetworkRepository {

    boolean isConnectionEnabled();

    /**
     * Product info
     */
    SingleValue<FullModelResponse> getProductRoot(int modelId, boolean reset);


    SingleValue<ProductsBrandResponse> getProductsBrandByQuery(int page, int count, String query, String productBrand, boolean isTracker);

    /**
     * final on email only binds inside the implementation and does not affect callers.
     */
    CompletableAction sendFeedbackRating(String rating, String feedback, final String email, ProductDBO productDBO, String reason);

    void clearInstance();
}
