package com.datadog.android.trace;

/**
 * Stand-in for Datadog's TracingHeaderType (Datadog is not served by the registry).
 */
public enum TracingHeaderType {
    DATADOG, B3, B3MULTI, TRACECONTEXT
}
