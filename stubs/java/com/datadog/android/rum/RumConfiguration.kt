/*
 * A Builder gathers RUM settings through chainable setters, and build() copies them into a
 * RumConfiguration; left unset, the session sample rate is 100 and the long-task threshold is 100
 * ms.
 */
package com.datadog.android.rum

import com.datadog.android.event.EventMapper
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.tracking.ViewTrackingStrategy

/** Stand-in for Datadog's RumConfiguration (Datadog is not served by the registry): keeps what it was built with. */
class RumConfiguration(
    val applicationId: String,
    val sessionSampleRate: Float,
    val userActionTracking: Boolean,
    val longTaskThresholdMs: Long,
    val viewTrackingStrategy: ViewTrackingStrategy?,
    val backgroundEventTracking: Boolean,
    val errorEventMapper: EventMapper<ErrorEvent>?
) {
    class Builder(private val applicationId: String) {
        private var sessionSampleRate = 100f
        private var userActionTracking = false
        private var longTaskThresholdMs = 100L
        private var viewTrackingStrategy: ViewTrackingStrategy? = null
        private var backgroundEventTracking = false
        private var errorEventMapper: EventMapper<ErrorEvent>? = null

        fun setSessionSampleRate(sampleRate: Float): Builder = apply { sessionSampleRate = sampleRate }

        fun trackUserInteractions(): Builder = apply { userActionTracking = true }

        fun trackLongTasks(longTaskThresholdMs: Long): Builder = apply { this.longTaskThresholdMs = longTaskThresholdMs }

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy?): Builder = apply { viewTrackingStrategy = strategy }

        fun trackBackgroundEvents(enabled: Boolean): Builder = apply { backgroundEventTracking = enabled }

        fun setErrorEventMapper(eventMapper: EventMapper<ErrorEvent>): Builder = apply { errorEventMapper = eventMapper }

        fun build(): RumConfiguration = RumConfiguration(
            applicationId, sessionSampleRate, userActionTracking, longTaskThresholdMs,
            viewTrackingStrategy, backgroundEventTracking, errorEventMapper
        )
    }
}
