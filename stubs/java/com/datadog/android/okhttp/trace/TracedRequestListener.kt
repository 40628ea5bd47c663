package com.datadog.android.okhttp.trace

import io.opentracing.Span
import okhttp3.Request
import okhttp3.Response

/** Stand-in for Datadog's TracedRequestListener (Datadog is not served by the registry). */
interface TracedRequestListener {
    fun onRequestIntercepted(request: Request, span: Span, response: Response?, throwable: Throwable?)
}
