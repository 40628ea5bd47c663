/*
 * Holds one stored analytics event row; metrics, both integration ids and the event state may be
 * null.
 */
package app.analytics.db

import analytics.data.EventState

data class AnalyticsEventEntity(
    val id: String,
    val biltDeviceId: String,
    val key: String,
    val sessionId: String,
    val timestamp: Long,
    val metrics: String?,
    val productIntegrationId: String?,
    val modelIntegrationId: String?,
    val eventState: EventState?,
    val isTraceable: Boolean
)
