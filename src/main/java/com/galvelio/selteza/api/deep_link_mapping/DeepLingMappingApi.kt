/*
 * Suspending Retrofit call that sends a deep link as a query parameter and returns its mapping;
 * the path lacks a leading slash, so it resolves against the base URL's path.
 */
package com.galvelio.selteza.api.deep_link_mapping

import deeplink3.DeepLinkMappingDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface DeepLingMappingApi {

    @GET("api/integration/mobile/deep-links/mappings")
    suspend fun getDeepLinkMapping(
        @Query("deepLink") deepLink: String
    ): DeepLinkMappingDTO
}
