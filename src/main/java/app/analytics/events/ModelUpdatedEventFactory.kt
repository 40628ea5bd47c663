/*
 * Creates a fresh ModelUpdatedEvent builder, runs the caller's block on it, then returns the built
 * event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class ModelUpdatedEventFactory {
    fun modelUpdatedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = ModelUpdatedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
