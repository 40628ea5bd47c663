package app.result

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder

/**
 * Copies an event's current metrics into a builder, so a setter can add one key and rebuild.
 */
object MetricsMerger {
    @JvmStatic
    fun merge(builder: JsonObjectBuilder, metrics: JsonObject?) {
        metrics?.forEach { (key, value) -> builder.put(key, value) }
    }
}
