package com.datadog.android.trace

import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

/**
 * Stand-in for Datadog's AndroidTracer (Datadog is not served by the registry): an OpenTracing
 * tracer that records no spans; keeps the settings it was built with.
 */
class AndroidTracer(
    val partialFlushThreshold: Int,
    val bundleWithRum: Boolean,
    val tracingHeaderTypes: Set<TracingHeaderType>
) : Tracer by NoopTracerFactory.create() {
    class Builder {
        private var partialFlushThreshold = 5
        private var bundleWithRum = true
        private var tracingHeaderTypes: Set<TracingHeaderType> = setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT)

        fun setPartialFlushThreshold(threshold: Int): Builder = apply { partialFlushThreshold = threshold }

        fun setBundleWithRumEnabled(enabled: Boolean): Builder = apply { bundleWithRum = enabled }

        fun setTracingHeaderTypes(headerTypes: Set<TracingHeaderType>): Builder = apply { tracingHeaderTypes = headerTypes }

        fun build(): AndroidTracer = AndroidTracer(partialFlushThreshold, bundleWithRum, tracingHeaderTypes)
    }
}
