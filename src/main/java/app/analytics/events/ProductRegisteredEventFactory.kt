package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class ProductRegisteredEventFactory {
    /**
     * Metrics set by block are read only when build() runs afterward.
     */
    fun productRegisteredEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = ProductRegisteredEvent()
        block.invoke(builder)

        return builder.build()
    }
}
