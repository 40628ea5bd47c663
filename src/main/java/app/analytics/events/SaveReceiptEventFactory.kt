package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class SaveReceiptEventFactory {
    /**
     * A new builder per call gives each event its own timestamp.
     */
    fun saveReceiptEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = SaveReceiptEvent()
        block.invoke(builder)

        return builder.build()
    }
}
