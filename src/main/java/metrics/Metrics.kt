package metrics

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import ui.interaction.MetricsBuilders

/** An empty metrics builder. */
fun MetricsBuilder(): JsonObjectBuilder = MetricsBuilders.newBuilder(null)

object MetricsWriter {
    fun put(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
    fun put(builder: JsonObjectBuilder, key: String, value: Number?) = builder.put(key, value)
}

/** JsonObjectBuilder.build() is internal to Kotlin callers; this reaches the same method. */
fun JsonObjectBuilder.build(): JsonObject = MetricsBuilders.build(this)
