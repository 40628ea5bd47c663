package com.datadog.android.trace

/** Stand-in for Datadog's Trace feature (Datadog is not served by the registry): keeps the configuration; sends nothing. */
object Trace {
    var configuration: TraceConfiguration? = null
        private set

    @JvmStatic
    fun enable(traceConfiguration: TraceConfiguration) {
        configuration = traceConfiguration
    }
}
