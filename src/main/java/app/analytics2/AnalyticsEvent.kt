/*
 * Serializable analytics event record; every property has a default, so JSON lacking any key still
 * decodes.
 */
package app.analytics2

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEvent(
    val timestamp: Long = 0,
    val sessionId: String = "",
    val key: String = "",
    val biltDeviceId: String = "",
    val metrics: JsonObject? = null
)
