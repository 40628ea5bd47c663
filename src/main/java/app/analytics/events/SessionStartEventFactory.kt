/*
 * Creates a fresh StartSessionEvent builder, runs the caller's block on it, then returns the built
 * event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class SessionStartEventFactory {
    fun sessionStartEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = StartSessionEvent()
        block.invoke(builder)

        return builder.build()
    }
}
