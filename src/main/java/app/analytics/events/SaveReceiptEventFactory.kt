/*
 * Creates a fresh SaveReceiptEvent builder, runs the caller's block on it, then returns the built
 * event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class SaveReceiptEventFactory {
    fun saveReceiptEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = SaveReceiptEvent()
        block.invoke(builder)

        return builder.build()
    }
}
