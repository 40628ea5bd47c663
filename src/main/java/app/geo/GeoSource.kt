package app.geo

import api.CommonMobileHeaders
import app.result.GeoResult

/** Where the device's geo data comes from (GeoRepository asks the server). */
interface GeoSource {
    suspend fun getGeo(commonHeaders: CommonMobileHeaders): GeoResult
}
