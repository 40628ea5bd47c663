package app.geodata

import app.analytics.db.AnalyticsEventEntity
import app.analytics2.AnalyticsEvent
import database.AppDatabase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Turns a stored event back into the event sent to the server. When the stored geo row exists and
 * the event's metrics carry no geo data yet, its fields are added to the metrics.
 */
class GeoDataService {
    fun populateWithGeoDataIfNeeded(entity: AnalyticsEventEntity): AnalyticsEvent {
        var metrics = entity.metrics?.let { Json.parseToJsonElement(it).jsonObject }
        val geo = AppDatabase.dbQuery.getGeoData().executeAsOneOrNull()
        if (geo != null && metrics?.containsKey("city") != true) {
            metrics = JsonObject(
                (metrics ?: emptyMap()) + mapOf(
                    "city" to geo.city, "latitude" to geo.latitude, "longitude" to geo.longitude,
                    "countryCode" to geo.countryCode, "postalCode" to geo.postalCode,
                    "regionName" to geo.regionName, "regionCode" to geo.regionCode,
                ).mapValues { JsonPrimitive(it.value) }
            )
        }
        return AnalyticsEvent(entity.timestamp, entity.sessionId, entity.key, entity.biltDeviceId, metrics)
    }
}
