/*
 * Filters RUM error events before upload. It drops errors from product search requests whose stack
 * shows an interrupted or canceled I/O call, and passes every other event through unchanged.
 */
package com.galvelio.mobile.utils.analytics.datadog

import com.datadog.android.event.EventMapper
import com.datadog.android.rum.model.ErrorEvent

internal object ErrorEventMapper : EventMapper<ErrorEvent> {

    override fun map(event: ErrorEvent): ErrorEvent? {
        val isInterruptedIOException = event.error.stack?.contains("java.io.InterruptedIOException") ?: false
        val isCanceled = event.error.stack?.contains("java.io.IOException: Canceled") ?: false
        val isProductRequest = event.error.resource?.url?.contains("/api/search/v2/products") ?: false
        // Returning null discards the event. A missing stack or resource URL counts as no match,
        // so such events are kept.
        if (isProductRequest && (isInterruptedIOException || isCanceled)) {
            return null
        } else {
            return event
        }
    }
}
