/*
 * Builds the Retrofit instances and the shared JSON converter. One instance uses a fixed base URL
 * and no call adapters. The other uses a caller-supplied base URL and can return RxJava 2 and
 * RxJava 3 types.
 */
package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * With a null jsonFactory no converter is added, so this instance can only return types Retrofit
 * handles natively, such as ResponseBody.
 */
fun provideDubRetrofit(client: OkHttpClient, jsonFactory: Converter.Factory?) = Retrofit.Builder()
    .baseUrl("https://api.dub.co/")
    .apply { jsonFactory?.let(::addConverterFactory) }
    .client(client)
    .build()

/**
 * Retrofit's builder throws if a baseUrl with a path does not end in a slash.
 */
fun provideBiltRetrofit(baseUrl: String, client: OkHttpClient, jsonFactory: Converter.Factory?) =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .apply { jsonFactory?.let(::addConverterFactory) }
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Several interfaces (ProductApi, AccessKeyApi, BrandsApi, FileDownloadApi) return RxJava 3 types.
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(client)
        .build()

fun provideJsonConverterFactory(): Converter.Factory? {
    // Returns null only if the media type string fails to parse. Callers then build Retrofit
    // without a converter.
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull() ?: return null
    return Json { ignoreUnknownKeys = true }.asConverterFactory(mediaType)
}
