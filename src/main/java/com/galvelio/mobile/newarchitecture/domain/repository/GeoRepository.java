package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.galvelio.database.dao.geolocation.GeoDBO;

public interface GeoRepository {

    GeoDBO getCurrentGeolocation();
    /**
     * Plain return, unlike getCountryCode, which wraps its result in Single.
     */
    String getCashedCountryCode();
    Completable updateCurrentGeolocation();
    Single<String> getCountryCode();
    void saveCountryCode(String countryCode);
    void clearInstance();
}
