/*
 * Declares two GET calls to the same /json endpoint yielding a Country, one as a Retrofit Call and
 * one as a y.
 */
package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.Country;

import h.b.y;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Service to detect the user's country.
 */
public interface CountryDetect {

    @GET("/json")
    Call<Country> getCountry();

    @GET("/json")
    y<Country> getCountrySingle();

}
