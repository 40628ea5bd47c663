/*
 * A static suspend entry point whose source must be a GeoRepository, or the cast throws
 * ClassCastException.
 */
package app.geo

import api.CommonMobileHeaders
import app.result.GeoResult

public abstract class GeoApi2 {
  public companion object {
    public suspend fun getGeo(source: GeoSource, commonHeaders: CommonMobileHeaders = CommonMobileHeaders()): GeoResult = (source as GeoRepository).getGeo(commonHeaders)
  }
}
