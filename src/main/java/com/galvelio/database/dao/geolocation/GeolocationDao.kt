/*
 * Contract for the stored geolocation, read and written through suspend functions, a blocking read
 * and an RxJava Completable.
 */
package com.galvelio.database.dao.geolocation

import io.reactivex.rxjava3.core.Completable

interface GeolocationDao {

    suspend fun cacheGeo(geoDBO: GeoDBO)

    suspend fun getCachedGeo(): GeoDBO?

    fun getCurrentGeolocation(): GeoDBO?

    suspend fun updateCountryCode(countryCode: String)

    fun deleteAllAndSave(geoDBO: GeoDBO): Completable
}
