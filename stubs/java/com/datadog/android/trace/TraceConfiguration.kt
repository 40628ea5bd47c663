package com.datadog.android.trace

/** Stand-in for Datadog's TraceConfiguration (Datadog is not served by the registry). */
class TraceConfiguration {
    class Builder {
        fun build(): TraceConfiguration = TraceConfiguration()
    }
}
