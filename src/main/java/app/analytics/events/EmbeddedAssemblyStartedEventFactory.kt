package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class EmbeddedAssemblyStartedEventFactory {
    /**
     * The builder is created here, so its timestamp is taken here.
     */
    fun embeddedAssemblyStartedEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = MainIdentifiersEvent()
        block.invoke(builder)
        return builder.build()
    }
}
