/*
 * Serializable envelope of analytics events; deviceId, timestamp and events have no defaults, so
 * decoding requires them.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class MobileAnalyticRoot(
    val deviceId: String,
    val timestamp: Long,
    val appKey: String = "BILT",
    val events: List<AnalyticsEvent>
)
