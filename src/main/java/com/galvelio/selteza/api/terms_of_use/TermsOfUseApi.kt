/*
 * Retrofit endpoints that read and accept the terms of use for an access key, both returning an
 * RxJava Single and sending the country-code header.
 */
package com.galvelio.selteza.api.terms_of_use

import app.termsofuse.TermsOfUseAcceptanceRequest
import app.termsofuse.TermsOfUseDTO
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TermsOfUseApi {
    /**
     * Returns the raw Response, so a non-2xx status arrives as a value the caller must check
     * rather than as an error.
     */
    @POST("/api/products/access-keys/terms-of-use/acceptance")
    fun acceptTermsOfUse(@Header("BILT-Country-Code") countryCode: String,
                         @Body request: TermsOfUseAcceptanceRequest): Single<Response<ResponseBody>>

    @GET("/api/products/access-keys/{tokenId}/terms-of-use/acceptance")
    fun getTermsOfUse(@Header("BILT-Country-Code") countryCode: String,
                      @Path("tokenId") tokenId: String): Single<TermsOfUseDTO>
}
