package com.datadog.android.okhttp;

import com.datadog.android.okhttp.trace.TracingInterceptor;
import com.datadog.android.trace.TracingHeaderType;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Datadog's OkHttp DatadogInterceptor (Datadog is not served by the registry): a
 * TracingInterceptor that would also report RUM resources.
 */
public class DatadogInterceptor extends TracingInterceptor {
    protected DatadogInterceptor(Builder builder) {
        super(builder);
    }

    public static class Builder extends TracingInterceptor.Builder {
        public Builder(Map<String, Set<TracingHeaderType>> tracedHostsWithHeaderType) {
            super(tracedHostsWithHeaderType);
        }

        @Override
        public DatadogInterceptor build() {
            return new DatadogInterceptor(this);
        }
    }
}
