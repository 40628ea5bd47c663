/*
 * Holds a place decoded by kotlinx.serialization, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking any key still decodes, and latitude and longitude
 * stay as strings.
 */
@Serializable
data class GeoEntity (
    val city: String = "",
    val latitude: String = "",
    val longitude: String = "",
    @SerialName("country_code")
    val countryCode: String = "",
    @SerialName("postal_code")
    val postalCode: String = "",
    @SerialName("region_name")
    val regionName: String = "",
    @SerialName("region_code")
    val regionCode: String = "",
)
