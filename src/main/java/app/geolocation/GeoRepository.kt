package app.geolocation

import app.geolocation2.Geo
import io.reactivex.rxjava3.core.Single

/**
 * The device's geolocation and the country code the server calls are made for (cached in the
 * preferences once known). Implemented by GeolocationRepository (declared there under the made-up
 * name GeolocationDataSource).
 */
interface GeoRepository {
    suspend fun getGeolocation(): Result<Geo?>

    suspend fun getCachedCountryCodeSuspend(): String

    /** The cached country code, or "" before one is known. */
    fun getCashedCountryCode(): String

    fun getCountryCode(): Single<String>

    fun updateCurrentGeolocation(): Single<Geo>
}
