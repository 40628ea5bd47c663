/*
 * Runs the caller's block on a fresh SelectPartEvent builder and returns the built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class SelectPartEventFactory {
    fun selectPartEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = SelectPartEvent()
        block.invoke(builder)

        return builder.build()
    }
}
