/*
 * Declares the Retrofit calls for terms of use tied to an access key: fetching them for one key,
 * and posting an acceptance.
 */
package com.galvelio.selteza.api.termsofuse;

import terms.TermsOfUseAcceptanceRequest;
import terms.TermsOfUseResponse;

import U8.y_2;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TermsOfUseApi {

    /**
     * The tokenId path segment is filled from the parameter named tokenMd5.
     */
    @GET("/api/products/access-keys/{tokenId}/terms-of-use/acceptance")
    y_2<TermsOfUseResponse> getTermsOfUse(@Path("tokenId") String tokenMd5);

    /**
     * Returns the raw response so callers can inspect the status code.
     */
    @POST("/api/products/access-keys/terms-of-use/acceptance")
    y_2<Response<ResponseBody>> acceptTermsOfUse(@Body TermsOfUseAcceptanceRequest request);
}
