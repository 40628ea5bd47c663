/*
 * Declares the Retrofit call that sends access keys to the server for validation and returns an
 * AccessKeyValidationResponse.
 */
package com.galvelio.selteza.api.accesskey;

import U8.y_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import accesskeys.AccessKeyValidationResponse;

public interface AccessKeyApi {


    /**
     * Retrofit repeats the access_keys query parameter once for each list element.
     */
    @GET("/api/products/mobile/access-keys")
    y_2<AccessKeyValidationResponse> validateAccessKeys(@Query("access_keys") List<String> accessKeys,
                                                        @Query("includeProducts") boolean includeProducts,
                                                        @Query("excludeSecure") boolean excludeSecure);
}
