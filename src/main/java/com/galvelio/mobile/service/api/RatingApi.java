package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.entities.AppReview;

import h.b.b;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Posts to the reporting support path, with no country header.
 */
public interface RatingApi {

    /**
     * Sends review.
     *
     * @param appReview review model.
     * @return Completable instance.
     */
    @POST("/api/reporting/support")
    b sendAppReview(@Body AppReview appReview);
}
