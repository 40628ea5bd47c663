package app.geo

import api.CommonMobileHeaders
import app.result.GeoResult

/** Where the app's location (country, region, ...) comes from: the server's GET /geo. */
interface GeoSource {
  suspend fun getGeo(commonHeaders: CommonMobileHeaders): GeoResult
}
