package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class AssemblyStartedEventFactory {
    /**
     * Metrics set by block are read only when build() runs afterward.
     */
    fun assemblyStartedEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = AssemblyStartedEventBuilder()
        block.invoke(builder)

        return builder.build()
    }
}
