package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class EndSessionEventFactory {
    /**
     * Metrics set by block are read only when build() runs afterward.
     */
    fun endSessionEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = EndSessionEvent()
        block.invoke(builder)
        return builder.build()
    }
}
