/*
 * Fluent builder collecting an executor, features and an auto-resolve flag. Each setter returns
 * the builder, and build turns the collected values into a BoundTaskApiCall.
 */
package api.internal;

import com.google.android.gms.common.Feature;

import app.playservices.client.Preconditions;

public final class TaskApiCallBuilder {
    public ApiExecutor executor;
    public Feature[] features;
    public boolean autoResolveMissingFeatures;

    public TaskApiCallBuilder run(ApiExecutor executor) {
        this.executor = executor;
        return this;
    }

    public TaskApiCallBuilder setAutoResolveMissingFeatures(boolean enabled) {
        autoResolveMissingFeatures = enabled;
        return this;
    }

    public TaskApiCallBuilder setFeatures(Feature... features) {
        this.features = features;
        return this;
    }

    public TaskApiCall build() {
        // An executor is required, checked through Preconditions.checkArgument, while features may
        // stay null. The builder itself is passed on, which gives the call access to the executor.
        Preconditions.checkArgument(executor != null, "execute parameter required");
        return new BoundTaskApiCall(this, features, autoResolveMissingFeatures);
    }
}
