/*
 * Runs the caller's block on a fresh NpsExperimentEvent builder and returns the event that build
 * produces.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class NpsExperimentEventFactory {
    fun biltNpsExperimentEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = NpsExperimentEvent()
        block.invoke(builder)

        return builder.build()
    }
}
