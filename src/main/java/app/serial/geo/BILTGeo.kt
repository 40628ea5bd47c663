package app.serial.geo

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so JSON with missing keys still decodes and never
 * yields null.
 */
@Serializable
data class BILTGeo(
    val city: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val countryCode: String = "",
    val postalCode: String = "",
    val regionName: String = "",
    val regionCode: String = ""
) {
    companion object {}
}
