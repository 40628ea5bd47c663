/*
 * Runs the caller's block on a fresh PlayStepEvent builder and returns the built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class StepEventFactory {
    fun stepEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = PlayStepEvent()
        block.invoke(builder)

        return builder.build()
    }
}
