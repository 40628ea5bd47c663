package app.geolocation;

import com.galvelio.database.dao.geolocation.GeoDBO;

import geo.GeoDTO;

import app.geolocation2.Geo;

public abstract class GeoMappingKt {
    /**
     * Both toGeo overloads pass fields in the Geo constructor's order: city, latitude, longitude,
     * country code, postal code, region name, region code.
     */
    public static final Geo toGeo(GeoDTO $this$toGeo) {
        // A null receiver throws NullPointerException before any field is read.
        $this$toGeo.getClass();
        return new Geo($this$toGeo.getCity(), $this$toGeo.getLatitude(), $this$toGeo.getLongitude(), $this$toGeo.getCountryCode(), $this$toGeo.getPostalCode(), $this$toGeo.getRegionName(), $this$toGeo.getRegionCode());
    }

    public static final Geo toGeo(GeoDBO $this$toGeo) {
        $this$toGeo.getClass();
        return new Geo($this$toGeo.getCity(), $this$toGeo.getLatitude(), $this$toGeo.getLongitude(), $this$toGeo.getCountryCode(), $this$toGeo.getPostalCode(), $this$toGeo.getRegionName(), $this$toGeo.getRegionCode());
    }

    public static final GeoDBO toGeoDBO(final GeoDTO $this$toGeoDBO) {
        $this$toGeoDBO.getClass();
        return new GeoDBO(0, $this$toGeoDBO.getCity(), $this$toGeoDBO.getLatitude(), $this$toGeoDBO.getLongitude(), $this$toGeoDBO.getCountryCode(), $this$toGeoDBO.getPostalCode(), $this$toGeoDBO.getRegionName(), $this$toGeoDBO.getRegionCode());
    }
}
