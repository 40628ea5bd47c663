/*
 * Supplies the device's geolocation and country code, combining GeoApi, the GeolocationDao cache
 * and a country code string kept in preferences. The suspend getGeolocation returns the cached row
 * and calls the API only when none is stored; a successful fetch is cached and sets
 * BiltConfig.countryCode. The Single-based methods read the preference first and go to the network
 * only when it is empty. Each Single fetch stores the country code in preferences and BiltConfig,
 * and updateCurrentGeolocation also replaces the cached rows.
 */
package app.geolocation

import app.accessories4.BiltPreferences
import app.config2.BiltConfig
import app.entity.CountryCode
import app.geolocation2.Geo
import app.result2.SuccessResult
import app.result2.safeApiCall
import app.result2.toCatchingResult
import app.util4.doCompletable
import com.galvelio.selteza.api.geo.GeoApi
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.geolocation.GeolocationDao
import io.reactivex.rxjava3.core.Single
import geo.GeoDTO
/**
 * Preference key for the country code; an empty stored value is treated as no code saved.
 */
private const val PREF_COUNTRY_CODE_KEY = "COUNTRY_CODE"

class GeolocationRepository(
    private val geoApi: GeoApi,
    val geolocationDao: GeolocationDao,
    private val biltPreferences: BiltPreferences
) : GeoRepository {

    override suspend fun getGeolocation(): Result<Geo?> {
        val cachedGeo: GeoDBO? = geolocationDao.getCachedGeo()

        return if (cachedGeo != null) {
            Result.success(cachedGeo.toGeo())
        } else {
            refreshGeolocation()
        }
    }


    suspend fun refreshGeolocation(): Result<Geo?> {
        val result = safeApiCall { geoApi.getGeolocation() }

        // On a failed call geoDTO is null, so the cache and BiltConfig are left unchanged.
        val geoDTO = (result as? SuccessResult)?.result as GeoDTO?
        if (geoDTO != null) {
            geolocationDao.cacheGeo(geoDTO.toGeoDBO())
            // A code with no matching CountryCode entry sets BiltConfig.countryCode to null, and
            // this path does not write the code to preferences.
            BiltConfig.countryCode = CountryCode.entries.firstOrNull { it.countryCode == geoDTO.countryCode }
        }

        return result.toCatchingResult { it: GeoDTO -> it.toGeo() }
    }


    override suspend fun getCachedCountryCodeSuspend(): String {
        return getCashedCountryCode()
    }

    override fun getCashedCountryCode(): String = biltPreferences.getString(PREF_COUNTRY_CODE_KEY, "")

    /**
     * A non-empty saved code is emitted without any request, while an empty one falls through to
     * the network fetch, which saves the result.
     */
    override fun getCountryCode(): Single<String> = getCashedCountryCode().takeUnless { it.isEmpty() }?.let { cashedCountryCode ->
        Single.create<String> { emitter -> emitter.onSuccess(cashedCountryCode) }
    }
        ?: geoApi.getCurrentGeolocationSingle().doOnSuccess { saveCountryCode(it.countryCode) }.map { it.countryCode }


    /**
     * A code unknown to CountryCode is still stored in preferences even though
     * BiltConfig.countryCode becomes null.
     */
    fun saveCountryCode(countryCode: String) {
        BiltConfig.countryCode = CountryCode.entries.firstOrNull { it.countryCode == countryCode }
        biltPreferences.putString(PREF_COUNTRY_CODE_KEY, countryCode)
    }

    /**
     * The country code is saved before the cache replacement given to doCompletable runs.
     */
    override fun updateCurrentGeolocation(): Single<Geo> = geoApi.getCurrentGeolocationSingle()
        .doOnSuccess { saveCountryCode(it.countryCode) }
        .doCompletable { geolocationDao.deleteAllAndSave(it.toGeoDBO()) }
        .map { it.toGeo() }
}

private fun GeoDBO.toGeo(): Geo = GeoMappingKt.toGeo(this)

private fun GeoDTO.toGeo(): Geo = GeoMappingKt.toGeo(this)

private fun GeoDTO.toGeoDBO(): GeoDBO = GeoMappingKt.toGeoDBO(this)
