/*
 * Copies the same seven location fields (city, coordinates, country, postal and region data)
 * between the network DTO, the database DBO and the domain Geo. Every mapper throws
 * NullPointerException on a null input before reading it. toGeoDBO puts a constant 0 as the first
 * DBO argument, ahead of the copied fields.
 */
package app.geolocation;

import com.galvelio.database.dao.geolocation.GeoDBO;

import geo.GeoDTO;

import app.geolocation2.Geo;

public abstract class GeoMappingKt {
    public static final Geo toGeo(GeoDTO geoDTO) {
        geoDTO.getClass();
        return new Geo(geoDTO.getCity(), geoDTO.getLatitude(), geoDTO.getLongitude(), geoDTO.getCountryCode(), geoDTO.getPostalCode(), geoDTO.getRegionName(), geoDTO.getRegionCode());
    }

    public static final Geo toGeo(GeoDBO geoDBO) {
        geoDBO.getClass();
        return new Geo(geoDBO.getCity(), geoDBO.getLatitude(), geoDBO.getLongitude(), geoDBO.getCountryCode(), geoDBO.getPostalCode(), geoDBO.getRegionName(), geoDBO.getRegionCode());
    }

    public static final GeoDBO toGeoDBO(final GeoDTO geoDTO) {
        geoDTO.getClass();
        return new GeoDBO(0, geoDTO.getCity(), geoDTO.getLatitude(), geoDTO.getLongitude(), geoDTO.getCountryCode(), geoDTO.getPostalCode(), geoDTO.getRegionName(), geoDTO.getRegionCode());
    }
}
