package metrics

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import ui.interaction.MetricsBuilders

/** An empty metrics builder. */
fun MetricsBuilder(): JsonObjectBuilder = MetricsBuilders.newBuilder(null)

/** JsonObjectBuilder.build() is internal to Kotlin callers; this reaches the same method. */
fun JsonObjectBuilder.build(): JsonObject = MetricsBuilders.build(this)
