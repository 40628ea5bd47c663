package analytics.store

import app.analytics.db.Geo

/** The one stored geo row that events are sent with. */
interface GeoQueryScope {
    fun getGeo(): Geo?
    fun deleteGeo()
    fun rewriteGeoData(geo: Geo)
}
