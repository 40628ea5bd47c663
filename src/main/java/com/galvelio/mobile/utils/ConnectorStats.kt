package com.galvelio.mobile.utils

import app.download4.ConnectorService
import com.galvelio.selteza.api.analytics.AnalyticsApi
import app.crashreport.BiltLoggers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The connector's stats upload (Analytics, AnalyticsAssemblyTracker): posts the analytics JSON to the
 * reporting API of the current host, with the app's OkHttp client when Koin binds one. Blocking:
 * callers run it off the main thread. A failed upload is logged, not thrown.
 */
fun ConnectorService.submitStats(content: String) {
    runCatching {
        val client = GlobalContext.getOrNull()?.getOrNull<OkHttpClient>() ?: OkHttpClient()
        Retrofit.Builder().baseUrl(urlHost.trimEnd('/') + "/").client(client).build()
            .create(AnalyticsApi::class.java)
            .sendStats(content.toRequestBody("application/json".toMediaType()))
            .execute().body()?.close()
    }.onFailure { BiltLoggers.getBiltLogger().e(it) }
}
