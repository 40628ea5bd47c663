/*
 * Declares one Retrofit POST that sends an app review request to the support reporting endpoint.
 */
package com.galvelio.selteza.api.rating;

import review.AppReviewRequest;

import U8.b_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RatingApi {

    @POST("/api/reporting/support")
    b_2 sendAppReview(@Body AppReviewRequest request);
}
