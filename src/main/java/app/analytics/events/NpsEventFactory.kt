package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class NpsEventFactory {
    /**
     * The builder is created here, so its timestamp is taken here.
     */
    fun npsEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = NpsEventBuilder()
        block.invoke(builder)

        return builder.build()
    }
}
