/*
 * Collects the identity, locale and device values sent with mobile API calls and writes them onto
 * a Ktor request. Each property defaults to BiltConfig when the instance is built, so a later
 * config change reaches only new instances; setCommonHeaders then adds each non-null value under
 * its fixed header name.
 */
package api

import app.config2.BiltConfig
import app.entity.CountryCode
import app.entity.UserLocale
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * Headers sent with mobile API requests; every value defaults to the current [BiltConfig].
 */
data class CommonMobileHeaders(
    val cookie: String? = BiltConfig.cookie,
    val csrfToken: String? = BiltConfig.csrfToken,
    val countryCode: CountryCode? = BiltConfig.countryCode,
    val userLocale: UserLocale? = BiltConfig.userLocale,
    val userAgent: String? = BiltConfig.userAgent,
    val biltUserAgent: String? = BiltConfig.biltUserAgent,
    val biltDeviceId: String? = BiltConfig.biltUserDeviceId,
    val apiKey: String? = BiltConfig.INSTANCE.apiKey,
    val packageBundleId: String? = BiltConfig.INSTANCE.packageBundleId,
    val os: String? = BiltConfig.INSTANCE.os,
    val additionalHeaders: Map<String, String>? = BiltConfig.INSTANCE.additionalHeaders
) {
    /**
     * Adds every non-null value as a header on the request, followed by the additional headers.
     */
    fun setCommonHeaders(request: HttpRequestBuilder) {
        // A null property is skipped rather than sent empty; header() appends, so calling this
        // twice on one request duplicates every header.
        cookie?.let { request.header("Cookie", it) }
        csrfToken?.let { request.header("BILT-CSRF-Token", it) }
        countryCode?.let { request.header("BILT-Country-Code", it.countryCode) }
        userLocale?.let { request.header("User-Locale", it.userLocale) }
        biltUserAgent?.let { request.header("BILT-User-Agent", it) }
        userAgent?.let { request.header("User-Agent", it) }
        biltDeviceId?.let { request.header("BILT-Device-Id", it) }
        apiKey?.let { request.header("x-api-key", it) }
        packageBundleId?.let { request.header("BILT-sdk-package-bundle-id", it) }
        os?.let { request.header("os", it) }
        // Additional headers come last and are appended too, so a key matching one above adds a
        // second value instead of replacing it.
        additionalHeaders?.forEach { request.header(it.key, it.value) }
    }
}
