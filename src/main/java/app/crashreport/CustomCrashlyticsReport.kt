/*
 * Bundles product, country, locale, host and device identifiers for one crash report.
 */
package app.crashreport

/**
 * Data class of a crashlytics report.
 */
data class CustomCrashlyticsReport(
    val productId: Int?,
    val countryCode: String,
    val userLocale: String,
    val urlHost: String,
    val modelId: Int?,
    val manufacturerId: Int?,
    val isLoggingEnabled: Boolean?,
    val playerError: String? = null
) {
    /**
     * Empty, but lets extension functions be declared on the companion.
     */
    companion object
}
