package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class ModelUpdatedEventFactory {
    /**
     * A new builder per call gives each event its own timestamp.
     */
    fun modelUpdatedEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = ModelUpdatedEvent()
        block.invoke(builder)

        return builder.build()
    }
}
