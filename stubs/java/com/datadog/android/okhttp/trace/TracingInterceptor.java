package com.datadog.android.okhttp.trace;

import com.datadog.android.core.sampling.Sampler;
import com.datadog.android.trace.TracingHeaderType;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for Datadog's OkHttp TracingInterceptor (Datadog is not served by the registry): passes
 * each request on unchanged and keeps the traced hosts and sampler it was built with.
 */
public class TracingInterceptor implements Interceptor {
    public final Map<String, Set<TracingHeaderType>> tracedHosts;
    public final Sampler traceSampler;

    protected TracingInterceptor(Builder builder) {
        tracedHosts = builder.tracedHosts;
        traceSampler = builder.traceSampler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static class Builder {
        final Map<String, Set<TracingHeaderType>> tracedHosts;
        Sampler traceSampler;

        public Builder(Map<String, Set<TracingHeaderType>> tracedHostsWithHeaderType) {
            tracedHosts = tracedHostsWithHeaderType;
        }

        public Builder setTraceSampler(Sampler sampler) {
            traceSampler = sampler;
            return this;
        }

        public TracingInterceptor build() {
            return new TracingInterceptor(this);
        }
    }
}
