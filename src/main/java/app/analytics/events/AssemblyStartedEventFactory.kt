/*
 * Creates a new AssemblyStartedEventBuilder, applies the caller's block to it, then returns
 * build's result.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class AssemblyStartedEventFactory {
    fun assemblyStartedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = AssemblyStartedEventBuilder()
        block.invoke(builder)

        return builder.build()
    }
}
