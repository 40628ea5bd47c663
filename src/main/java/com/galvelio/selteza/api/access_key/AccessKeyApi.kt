/*
 * Retrofit declaration that checks a list of access keys against the products endpoint, sending
 * the country code as a header and returning the response as an RxJava Single.
 */
package com.galvelio.selteza.api.access_key

import api.dto2.AccessKeysListDTO
import io.reactivex.rxjava3.core.Single as b0_2
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AccessKeyApi {
    @GET("/api/products/mobile/access-keys")
    fun validateAccessKeys(
        @Header("BILT-Country-Code") countryCode: String,
        @Query("access_keys") keys: List<String>,
        @Query("includeProducts") includeProducts: Boolean,
        @Query("excludeSecure") excludeSecure: Boolean
    ): b0_2<AccessKeysListDTO>
}
