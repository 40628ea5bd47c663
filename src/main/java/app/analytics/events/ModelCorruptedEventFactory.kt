package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class ModelCorruptedEventFactory {
    /**
     * Metrics set by block are read only when build() runs afterward.
     */
    fun modelCorruptedEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = ModelCorruptedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
