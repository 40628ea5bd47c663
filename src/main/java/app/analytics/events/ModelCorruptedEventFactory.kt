/*
 * Creates a fresh ModelCorruptedEvent builder, runs the caller's block on it, then returns the
 * built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class ModelCorruptedEventFactory {
    fun modelCorruptedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = ModelCorruptedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
