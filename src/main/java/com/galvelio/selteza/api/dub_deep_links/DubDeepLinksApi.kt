/*
 * Suspending Retrofit POST that sends a deep-link click as the request body and discards the
 * response content.
 */
package com.galvelio.selteza.api.dub_deep_links

import app.deeplink.DubDeepLink
import retrofit2.http.Body
import retrofit2.http.POST

interface DubDeepLinksApi {
    @POST("track/open")
    suspend fun trackDeepLinkClick(
        @Body dubDeepLink: DubDeepLink,
    ): Unit
}
