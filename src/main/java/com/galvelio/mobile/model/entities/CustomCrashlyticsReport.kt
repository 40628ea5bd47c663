/*
 * Holds product, device, locale and host context for a crash report, with one string key per
 * property in the companion object. Equality and hashing are value-based over all eight
 * properties. Only playerError can change after construction.
 */
package com.galvelio.mobile.model.entities

class CustomCrashlyticsReport(val productId: Int?,
                              val countryCode: String,
                              val userLocale: String,
                              val urlHost: String,
                              val modelId: Int?,
                              val manufacturerId: Int?,
                              val isLoggingEnabled: Boolean?) {
    /**
     * Settable after construction and included in equals and hashCode, so changing it changes the
     * hash of an instance already held in a hash-based collection.
     */
    var playerError: String? = null

    /**
     * Returns true only when the other object has exactly this runtime class and all eight
     * properties match; null or subclass instances give false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomCrashlyticsReport

        if (productId != other.productId) return false
        if (countryCode != other.countryCode) return false
        if (userLocale != other.userLocale) return false
        if (urlHost != other.urlHost) return false
        if (modelId != other.modelId) return false
        if (manufacturerId != other.manufacturerId) return false
        if (playerError != other.playerError) return false
        if (isLoggingEnabled != other.isLoggingEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier pattern with null properties contributing 0, so a null productId
        // starts the result at 0 and a productId of 5 starts it at 5.
        var result = productId ?: 0
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + userLocale.hashCode()
        result = 31 * result + urlHost.hashCode()
        result = 31 * result + (modelId ?: 0)
        result = 31 * result + (manufacturerId ?: 0)
        result = 31 * result + (playerError?.hashCode() ?: 0)
        result = 31 * result + (isLoggingEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists all eight properties, quoting only the three non-null strings.
        return "CustomCrashlyticsReport(productId=$productId, countryCode='$countryCode', userLocale='$userLocale', urlHost='$urlHost', modelId=$modelId, manufacturerId=$manufacturerId, playerError=$playerError " +
                "isLoggingEnabled=$isLoggingEnabled)"
    }

    /**
     * One key string per property.
     */
    companion object {
        const val KEY_CRASH_REPORT_PRODUCT_ID = "product_id"
        const val KEY_CRASH_REPORT_COUNTRY_CODE = "country_code"
        const val KEY_CRASH_REPORT_MODEL_ID = "model_id"
        const val KEY_CRASH_REPORT_MANUFACTURER_ID = "manufacturer_id"
        const val KEY_CRASH_REPORT_USER_LOCALE = "user_locale"
        const val KEY_CRASH_REPORT_URL_HOST = "url_host"
        const val KEY_CRASH_REPORT_PLAYER_ERROR = "player_error"
        const val KEY_CRASH_REPORT_LOGGING_ENABLED = "logging_enabled"
    }
}
