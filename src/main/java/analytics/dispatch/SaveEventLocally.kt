/*
 * Local event wrapping an analytics event with an optional product and a traceable flag.
 */
package analytics.dispatch

import app.analytics2.AnalyticsEvent
import app.manufacturer.Product

data class SaveEventLocally(
    val product: Product?,
    val analyticsEvent: AnalyticsEvent,
    val isTraceable: Boolean
) : LocalEvent()

/**
 * Alias lets callers refer to this type with an Event suffix.
 */
typealias SaveEventLocallyEvent = SaveEventLocally
