package app.analytics.events

import app.analytics2.AnalyticsEvent
import callbacks.BundleCallback

class NpsExperimentEventFactory {
    /**
     * Metrics set by block are read only when build() runs afterward.
     */
    fun biltNpsExperimentEvent(block: BundleCallback): AnalyticsEvent {
        val builder: EventBuilder = NpsExperimentEvent()
        block.invoke(builder)

        return builder.build()
    }
}
