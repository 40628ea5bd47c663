package com.galvelio.mobile.service.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Communicates with the analytics service.
 */
public interface Analytics {

    /**
     * Sends the analytics data.
     *
     * @param jsonData json containing analytics.
     * @return Call instance.
     */
    @POST("/api/reporting/v1/analytics")
    Call<ResponseBody> sendStats(@Body RequestBody jsonData);
}
