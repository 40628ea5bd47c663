package com.iovation.mobile.android;

/**
 * Stand-in for the iovation FraudForce SDK configuration (the SDK is not served by a public registry).
 * Only the members the app calls.
 */
public final class FraudForceConfiguration {
    final String subscriberKey;
    final boolean networkCalls;

    private FraudForceConfiguration(String subscriberKey, boolean networkCalls) {
        this.subscriberKey = subscriberKey;
        this.networkCalls = networkCalls;
    }

    public static final class Builder {
        private String subscriberKey;
        private boolean networkCalls;

        public Builder subscriberKey(String key) {
            this.subscriberKey = key;
            return this;
        }

        public Builder enableNetworkCalls(boolean enable) {
            this.networkCalls = enable;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(subscriberKey, networkCalls);
        }
    }
}
