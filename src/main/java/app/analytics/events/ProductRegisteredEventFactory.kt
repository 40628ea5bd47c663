/*
 * Creates a fresh ProductRegisteredEvent builder, runs the caller's block on it, then returns the
 * built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class ProductRegisteredEventFactory {
    fun productRegisteredEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = ProductRegisteredEvent()
        block.invoke(builder)

        return builder.build()
    }
}
