/*
 * A repository-bound callback that takes a GeoDTO and persists it, either as a full location row
 * or only its country code.
 */
package app.geolocation;

import core.Unit;

import geo.GeoDTO;

import lambdas.BundleCallback;

public final class GeoUpdateAction implements BundleCallback {
    public final int kind;
    public final GeolocationRepository owner;

    public GeoUpdateAction(final GeolocationRepository owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 stores the whole location, any other kind only its country code.
    @Override
    public final Object invoke(final Object o) {
        // Any value that is not a GeoDTO throws ClassCastException here.
        final GeoDTO geoDto = (GeoDTO) o;
        switch(this.kind) {
            case 0: {
                geoDto.getClass();
                var geoDBO = GeoMappingKt.toGeoDBO(geoDto);
                // The DAO's result is returned as-is, so callers of kind 0 get that result rather
                // than Unit.
                return owner.getGeolocationDao().deleteAllAndSave(geoDBO);
            }
            default: {
                // This branch has no explicit null check, so a null o fails here with
                // NullPointerException.
                final String countryCode = geoDto.getCountryCode();
                this.owner.saveCountryCode(countryCode);
                return Unit.INSTANCE;
            }
        }
    }
}
