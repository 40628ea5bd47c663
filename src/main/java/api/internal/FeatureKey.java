/*
 * Value key pairing an ApiKey with a Feature, usable in hash-based maps and sets.
 */
package api.internal;

import com.google.android.gms.common.Feature;

import app.playservices.client.ObjectHelper;

public final class FeatureKey {
    public final ApiKey apiKey;
    public final Feature feature;

    public FeatureKey(ApiKey key, Feature feature) {
        this.apiKey = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof FeatureKey){
            FeatureKey otherKey = (FeatureKey)other;
            // The keys are equal only when the other object is a FeatureKey and both the ApiKey
            // and the Feature match. A null argument fails the instanceof test and gives false.
            if(ObjectHelper.equal(apiKey, otherKey.apiKey)
                    && ObjectHelper.equal(feature, otherKey.feature)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys land in the same hash
        // bucket.
        return ObjectHelper.hashCode(new Object[]{apiKey, feature});
    }

    @Override
    public final String toString() {
        return ObjectHelper.toStringHelper(this)
                .add("key", apiKey)
                .add("feature", feature)
                .toString();
    }
}
