/*
 * Runs the caller's block on a fresh EndSessionEvent builder and returns the built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class EndSessionEventFactory {
    fun endSessionEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = EndSessionEvent()
        block.invoke(builder)
        return builder.build()
    }
}
