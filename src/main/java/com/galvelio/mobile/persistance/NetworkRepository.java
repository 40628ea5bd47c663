/*
 * Declares network access behind RxJava 3 types: a connectivity check, a product root fetch by
 * model id with a reset flag, a paged brand search, and submission of feedback ratings with
 * product context.
 */
package com.galvelio.mobile.persistance;

import app.product2.SearchDto;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import api.dto.ProductRootDTO;
import com.galvelio.database.product.ProductDBO;

public interface NetworkRepository {

    boolean isConnectionEnabled();

    /**
     * Product info
     */
    Single<ProductRootDTO> getProductRoot(int modelId, boolean reset);


    Single<SearchDto> getProductsBrandByQuery(int page, int count, String query, String productBrand, boolean isTracker);

    Completable sendFeedbackRating(String rating, String feedback, final String email, ProductDBO productDBO, String reason);

    void clearInstance();
}
