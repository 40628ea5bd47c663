/*
 * Runs the block on a new NpsEventBuilder typed as EventBuilder, then builds and returns the
 * event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class NpsEventFactory {
    fun npsEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = NpsEventBuilder()
        block.invoke(builder)

        return builder.build()
    }
}
