/*
 * Despite the factory's name, the block configures a MainIdentifiersEvent builder, whose build
 * result is then returned.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class EmbeddedAssemblyStartedEventFactory {
    fun embeddedAssemblyStartedEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = MainIdentifiersEvent()
        block.invoke(builder)
        return builder.build()
    }
}
