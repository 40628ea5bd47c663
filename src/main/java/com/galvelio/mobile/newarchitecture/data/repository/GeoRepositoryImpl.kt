/*
 * Serves the device's country code and current geolocation by combining a remote connector call, a
 * local geolocation table and a preferences string cache. getCountryCode returns the cached code
 * when one exists. When the cache is empty, it fetches the code from the connector and writes it
 * back through saveCountryCode, so later calls are answered locally. updateCurrentGeolocation
 * fetches a DTO, maps it to an entity and then to a database object, and replaces the stored rows,
 * which getCurrentGeolocation reads synchronously. The companion holds one lazily created instance
 * until clearInstance drops it.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.download4.ConnectorService
import io.reactivex.Completable
import io.reactivex.Single
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.geolocation.GeolocationDao
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.geo.GeoDTOToGeoEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.geo.GeoEntityToGeoMapper
import com.galvelio.mobile.newarchitecture.domain.entities.geo.GeoEntity
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.utils.BiltPreferences
import geo.GeoDTO

class GeoRepositoryImpl(
    private val connectorService: ConnectorService,
    private val geolocationDao: GeolocationDao,
    private val biltPreferences: BiltPreferences
) : GeoRepository {

    override fun getCountryCode(): Single<String> {
        val cashedCountryCode = getCashedCountryCode()
        return when {
            // A non-empty cached value is emitted with no network request. An empty string, the
            // default when nothing was saved, falls through to the remote fetch.
            cashedCountryCode.isNotEmpty() -> Single.create { emitter -> emitter.onSuccess(cashedCountryCode) }
            else -> connectorService.getCurrentGeolocationSingle()
                .map { geo -> geo.countryCode }
                .doOnSuccess { countryCode -> saveCountryCode(countryCode) }
        }
    }

    override fun getCurrentGeolocation(): GeoDBO? {
        return geolocationDao.getCurrentGeolocation()
    }

    override fun updateCurrentGeolocation(): Completable {
        // The result completes only after the deleteAllAndSave completable finishes, and an error
        // from either the fetch or the save reaches the subscriber.
        return connectorService.getCurrentGeolocationSingle()
            .map { dto: GeoDTO ->
                GeoDTOToGeoEntityMapper.map(dto)
            }
            .flatMapCompletable { geoEntity: GeoEntity ->
                geolocationDao.deleteAllAndSave(
                    GeoEntityToGeoMapper.map(geoEntity)
                )
            }
    }

    override fun getCashedCountryCode(): String = biltPreferences.getString(KEY_COUNTRY_CODE, "")

    override fun saveCountryCode(countryCode: String) {
        biltPreferences.putString(KEY_COUNTRY_CODE, countryCode)
    }

    override fun clearInstance() {
        instance = null
    }

    companion object {
        private const val KEY_COUNTRY_CODE = "COUNTRY_CODE"

        private var instance: GeoRepository? = null

        /**
         * Returns the held instance if there is one, otherwise builds one from the shared Services
         * dependencies and stores it, so the first call after clearInstance creates a fresh
         * repository.
         */
        fun getInstance(): GeoRepository =
            instance ?: GeoRepositoryImpl(
                connectorService = Services.connectorService,
                geolocationDao = Services.geolocationDao,
                biltPreferences = Services.biltPreferences
            ).also { instance = it }
    }
}
