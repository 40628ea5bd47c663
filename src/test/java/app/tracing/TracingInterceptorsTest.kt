/*
 * Checks the Datadog tracing interceptors built from the API URL, and the error mapper that
 * filters RUM error events. The URL's host becomes the only traced host, tracked with every
 * TracingHeaderType at a 100 percent sample rate. A search error whose message shows an OkHttp
 * cancellation is dropped, while any other error passes through unchanged.
 */
package app.tracing

import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.trace.TracingHeaderType
import com.galvelio.mobile.utils.analytics.datadog.ErrorEventMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TracingInterceptorsTest {
    @Test
    fun interceptorsTraceTheApiHostWithEveryHeaderTypeAtFullRate() {
        val interceptor = TracingInterceptorsKt.provideDatadogInterceptor("https://publishers.example")

        assertEquals(
            mapOf("publishers.example" to TracingHeaderType.values().toSet()),
            interceptor.tracedHosts
        )
        assertEquals(100f, interceptor.traceSampler.sampleRate)
    }

    @Test
    fun anEmptyApiUrlTracesNoNamedHost() {
        assertEquals(setOf(""), TracingInterceptorsKt.provideTracingInterceptor("").tracedHosts.keys)
    }

    @Test
    fun cancelledProductSearchErrorsAreDropped() {
        val search = ErrorEvent.Resource("https://publishers.example/api/search/v2/products?q=desk")
        // Both events carry the same search resource and differ only in their message, so the
        // cancellation text alone decides the drop.
        val cancelled = ErrorEvent(ErrorEvent.Error("java.io.IOException: Canceled\n\tat okhttp3", search))
        val failed = ErrorEvent(ErrorEvent.Error("java.net.SocketTimeoutException", search))

        assertNull(ErrorEventMapper.map(cancelled))
        // A kept event comes back as the very same instance, not a rebuilt one.
        assertSame(failed, ErrorEventMapper.map(failed))
    }
}
