package com.galvelio.mobile.newarchitecture.domain.repository;

import reactive.CompletableAction;
import reactive.SingleValue;

import com.galvelio.database.geolocation.GeoDBO;

public interface GeoRepository {

    GeoDBO getCurrentGeolocation();
    /**
     * Plain return, unlike getCountryCode, which wraps its result in SingleValue.
     */
    String getCashedCountryCode();
    CompletableAction updateCurrentGeolocation();
    SingleValue<String> getCountryCode();
    void saveCountryCode(String countryCode);
    void clearInstance();
}
