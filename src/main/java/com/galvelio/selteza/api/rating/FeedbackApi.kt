/*
 * Retrofit endpoint that posts one FeedbackDTO body with the country-code header; the
 * Unit-returning suspend call throws on a non-2xx status.
 */
package com.galvelio.selteza.api.rating

import selteza.rating.FeedbackDTO
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackApi {
    @POST("/api/reporting/support")
    suspend fun sendAppReviewSuspend(@Header("BILT-Country-Code") countryCode: String, @Body appReview: FeedbackDTO)
}
