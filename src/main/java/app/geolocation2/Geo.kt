/*
 * Decodes a location from JSON whose short keys map to readable property names; every field
 * defaults to an empty string, so an absent key decodes as empty.
 */
package app.geolocation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Geo(
    @SerialName("city")
    val city: String = "",
    @SerialName("lat")
    val latitude: String = "",
    @SerialName("lon")
    val longitude: String = "",
    @SerialName("cc")
    val countryCode: String = "",
    @SerialName("zip")
    val postalCode: String = "",
    @SerialName("rn")
    val regionName: String = "",
    @SerialName("rc")
    val regionCode: String = ""
) {
    companion object
}
