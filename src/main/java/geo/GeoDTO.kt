/*
 * Holds one set of location fields as strings, all defaulting to empty so kotlinx.serialization
 * fills in any key missing from the input. equals and hashCode are written out over the same seven
 * fields.
 */
package geo

import kotlinx.serialization.Serializable

@Serializable
data class GeoDTO(
    val city: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val countryCode: String = "",
    val postalCode: String = "",
    val regionName: String = "",
    val regionCode: String = "",
) {

    /**
     * Compares the fields in order and returns false at the first mismatch, so two instances built
     * from the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GeoDTO) return false

        if (city != other.city) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (countryCode != other.countryCode) return false
        if (postalCode != other.postalCode) return false
        if (regionName != other.regionName) return false
        if (regionCode != other.regionCode) return false

        return true
    }

    /**
     * Folds each field's hash in with the multiplier 31, in the same field order that equals uses,
     * so equal instances always give the same hash.
     */
    override fun hashCode(): Int {
        var result = city.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + regionName.hashCode()
        result = 31 * result + regionCode.hashCode()
        return result
    }
}
