/*
 * Wraps one country code so Gson serialises it as an object under the key country_code.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

/**
 * Data holder for Country code field
 */
public class Country {

    @SerializedName("country_code")
    private String countryCode;

    public Country(final String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
