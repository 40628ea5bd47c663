package com.datadog.android.core.sampling;

/**
 * Stand-in for Datadog's Sampler (Datadog is not served by the registry).
 */
public interface Sampler {
    Float getSampleRate();
}
