/*
 * Holds a geo lookup answer as seven strings, each defaulting to empty, and is serialized only
 * through the custom GeoSerializer. When decoding, the serializer builds it through the secondary
 * constructor, which turns a null or unseen element into an empty string. When encoding, it calls
 * the companion's write function, which hands the field values with their empty defaults to
 * writeElements.
 */
package app.serial.geo

import api.dto.seenOr
import api.dto.writeElements
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable(with = GeoSerializer::class)
data class BILTGeo(
    val city: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val countryCode: String = "",
    val postalCode: String = "",
    val regionName: String = "",
    val regionCode: String = ""
) {
    /** The constructor [GeoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, city: String?, latitude: String?, longitude: String?, countryCode: String?, postalCode: String?,
                regionName: String?, regionCode: String?, marker: Any?) : this(
        seenOr(seen, 0, city, null) ?: "", seenOr(seen, 1, latitude, null) ?: "", seenOr(seen, 2, longitude, null) ?: "",
        seenOr(seen, 3, countryCode, null) ?: "", seenOr(seen, 4, postalCode, null) ?: "",
        seenOr(seen, 5, regionName, null) ?: "", seenOr(seen, 6, regionCode, null) ?: "",
    )

    /**
     * The value list follows declaration order, city through regionCode, and so matches seen bits
     * 0 to 6 in the decoding constructor.
     */
    companion object {
        @JvmStatic
        fun `write$Self$mobile_release`(self: BILTGeo, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, GeoSerializer.INSTANCE.childSerializers(),
                self.run { listOf(city, latitude, longitude, countryCode, postalCode, regionName, regionCode) }, List(7) { "" })
    }
}

/** The name the geo repository reads the answer under. */
typealias GeoModel = BILTGeo
