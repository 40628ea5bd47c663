/*
 * Base of the event builders. Session, device, event key and timestamp are fixed at construction,
 * and the subclass's metrics are attached when build is called.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.config2.AppConfig
import app.entity.EventType
import app.result.TimeBase
import app.result.getTimeStamp
import productattributes.MetricsHolder

abstract class EventBuilder @JvmOverloads constructor(
    type: EventType,
    sessionId: String = AppConfig.sessionId.orEmpty(),
    userDeviceId: String = AppConfig.biltUserDeviceId.orEmpty()
) : MetricsHolder {
    /**
     * The timestamp is taken when the builder is created, not at build; null config ids become
     * empty strings.
     */
    private val event: AnalyticsEvent = AnalyticsEvent(
        timestamp = getTimeStamp(TimeBase.SECONDS_BASED),
        sessionId = sessionId,
        key = type.key,
        biltDeviceId = userDeviceId
    )

    fun build(): AnalyticsEvent {
        // Copies the stored event with the current metrics, so repeated calls share one timestamp.
        return event.copy(metrics = metrics)
    }
}
