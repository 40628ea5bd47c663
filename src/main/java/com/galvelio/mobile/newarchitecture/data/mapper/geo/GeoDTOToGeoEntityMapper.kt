/*
 * Copies a GeoDTO's seven location fields one to one into a GeoEntity, with no defaults or
 * conversion, so null handling rests on how the two types declare those fields.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.geo

import com.galvelio.mobile.newarchitecture.domain.entities.geo.GeoEntity
import geo.GeoDTO

object GeoDTOToGeoEntityMapper {
    fun map(geoDTO: GeoDTO): GeoEntity {
        return GeoEntity(
            city = geoDTO.city,
            latitude = geoDTO.latitude,
            longitude = geoDTO.longitude,
            countryCode = geoDTO.countryCode,
            postalCode = geoDTO.postalCode,
            regionName = geoDTO.regionName,
            regionCode = geoDTO.regionCode
        )
    }
}
