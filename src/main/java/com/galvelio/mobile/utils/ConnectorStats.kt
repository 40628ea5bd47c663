package com.galvelio.mobile.utils

import app.download4.ConnectorService
import com.galvelio.selteza.api.analytics.AnalyticsApi
import app.crashreport.BiltLoggers
import app.geolocation.GeoRepository
import app.mystuff.MyStuffProductsInfoDTO
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import kotlinx.coroutines.runBlocking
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

/**
 * The connector's update check (ProductUtilsImpl.updateProductVersions): My Stuff's products info for these
 * integration ids in the cached country, through the app's MyStuffApi. Blocking; a failed request throws.
 */
fun ConnectorService.getMyStuffProductsInfo(productIntegrationIds: List<String>): MyStuffProductsInfoDTO = runBlocking {
    val koin = GlobalContext.get()
    koin.get<MyStuffApi>().getMyStuffProductsInfo(koin.get<GeoRepository>().getCachedCountryCodeSuspend(), productIntegrationIds)
}
