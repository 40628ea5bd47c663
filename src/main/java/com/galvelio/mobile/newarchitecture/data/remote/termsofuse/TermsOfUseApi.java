package com.galvelio.mobile.newarchitecture.data.remote.termsofuse;

import com.galvelio.mobile.newarchitecture.data.remote.termsofuse.model.TermsOfUseAcceptanceBody;
import com.galvelio.mobile.newarchitecture.data.remote.termsofuse.model.TermsOfUseResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for the access-key Terms of Use. Acceptance returns the raw Response, so the
 * caller must check the HTTP status; a non-2xx reply does not fail the Single.
 */
public interface TermsOfUseApi {

    /**
     * Get the Terms of Use for a given access token ID
     * GET /api/products/access-keys/{tokenId}/terms-of-use/acceptance
     */
    @GET("/api/products/access-keys/{tokenId}/terms-of-use/acceptance")
    Single<TermsOfUseResponse> getTermsOfUse(@Path("tokenId") String tokenId);

    /**
     * Accept the Terms of Use
     * POST /api/products/access-keys/terms-of-use/acceptance
     */
    @POST("/api/products/access-keys/terms-of-use/acceptance")
    Single<Response<ResponseBody>> acceptTermsOfUse(@Body TermsOfUseAcceptanceBody acceptanceBody);
}
