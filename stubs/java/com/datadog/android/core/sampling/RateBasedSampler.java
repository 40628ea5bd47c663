package com.datadog.android.core.sampling;

/**
 * Stand-in for Datadog's RateBasedSampler (Datadog is not served by the registry): keeps its rate.
 */
public class RateBasedSampler implements Sampler {
    private final float sampleRate;

    public RateBasedSampler(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public Float getSampleRate() {
        return sampleRate;
    }
}
