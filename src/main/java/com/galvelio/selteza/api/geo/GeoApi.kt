/*
 * Fetches the current geolocation from /geo, as an Rx Single or a suspend call.
 */
package com.galvelio.selteza.api.geo

import geo.GeoDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface GeoApi {

    @GET("/geo")
    fun getCurrentGeolocationSingle(): Single<GeoDTO>

    @GET("/geo")
    suspend fun getGeolocation(): GeoDTO
}
