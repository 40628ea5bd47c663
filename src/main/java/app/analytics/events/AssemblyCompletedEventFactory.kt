/*
 * Creates a fresh AssemblyCompletedEvent builder, runs the caller's block on it, then returns the
 * built event.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class AssemblyCompletedEventFactory {
    fun assemblyCompletedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = AssemblyCompletedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
