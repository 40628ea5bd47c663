/*
 * Local event describing one step of a procedure, with its priority, embedded flag and timestamp.
 * The primary constructor takes an explicit timestamp, while the secondary one takes isEmbedded
 * before eventType and fills in the time itself.
 */
package analytics.dispatch

import analytics.data.EventPriority
import app.result.TimeBase
import app.result.getTimeStamp
import kotlinx.datetime.Clock

/**
 * As a data class, two records that differ only in timestamp are not equal.
 */
data class RecordStepEvent(
    val productIntegrationId: String,
    val procedureId: Int,
    val stepNumber: Int,
    val eventType: EventPriority,
    val isEmbedded: Boolean,
    val eventTimeStamp: Long,
) : LocalEvent() {
    // Stamps the event with the current time in seconds
    constructor(
        productIntegrationId: String,
        procedureId: Int,
        stepNumber: Int,
        isEmbedded: Boolean,
        eventType: EventPriority
    ) : this(
        productIntegrationId,
        procedureId,
        stepNumber,
        eventType,
        isEmbedded,
        eventTimeStamp = getTimeStamp(Clock.System.now(), TimeBase.SECONDS_BASED)
    )
}
