/*
 * Copies a GeoEntity's city, coordinates, country, postal and region fields one to one into a
 * GeoDBO, without defaults or conversion, so the nullability of each field must match between the
 * two types.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.geo

import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.mobile.newarchitecture.domain.entities.geo.GeoEntity

object GeoEntityToGeoMapper {
    fun map(geoEntity: GeoEntity): GeoDBO {
        return GeoDBO(
            city = geoEntity.city,
            latitude = geoEntity.latitude,
            longitude = geoEntity.longitude,
            countryCode = geoEntity.countryCode,
            postalCode = geoEntity.postalCode,
            regionName = geoEntity.regionName,
            regionCode = geoEntity.regionCode
        )
    }
}
