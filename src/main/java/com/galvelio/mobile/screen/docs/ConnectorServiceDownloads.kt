package com.galvelio.mobile.screen.docs

import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.IOException

/**
 * The legacy file download made through the [ConnectorService]: a GET of [url] (resolved against the
 * API host when relative) with the shared OkHttp client; an unsuccessful response is an error.
 */
fun ConnectorService.downloadFileSingle(url: String): Single<ResponseBody> = Single.fromCallable {
    val client = (this as? ConnectivityMonitorImpl)?.provideOkHttpClient() ?: OkHttpClient()
    val full = if (url.startsWith("http")) url.toHttpUrl() else urlHost.toHttpUrl().resolve(url)!!
    val response = client.newCall(Request.Builder().url(full).build()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IOException("HTTP ${response.code} for $full")
    }
    response.body!!
}
