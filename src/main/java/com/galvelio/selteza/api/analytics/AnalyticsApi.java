/*
 * Declares one Retrofit POST that uploads a prebuilt analytics request body and returns the raw
 * response body.
 */
package com.galvelio.selteza.api.analytics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {

    @POST("/api/reporting/v1/analytics")
    Call<ResponseBody> sendStats(@Body RequestBody body);
}
