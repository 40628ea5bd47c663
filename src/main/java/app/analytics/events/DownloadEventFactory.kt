/*
 * Runs the caller's block on a fresh DownloadBiltFileEvent builder and returns the event it
 * builds.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent

class DownloadEventFactory {
    fun downloadEvent(block: (EventBuilder) -> Unit): AnalyticsEvent {
        val builder: EventBuilder = DownloadBiltFileEvent()
        block.invoke(builder)
        return builder.build()
    }
}
