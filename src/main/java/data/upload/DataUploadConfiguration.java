/*
 * Upload scheduling settings: an UploadFrequency, a cap on batches per upload job, and three
 * delays derived once in the constructor from the frequency's base step. equals, hashCode and
 * toString look only at the two constructor arguments. The delays need no comparison because they
 * follow entirely from the frequency.
 */
package data.upload;

import androidx.annotation.NonNull;

import config.UploadFrequency;

public final class DataUploadConfiguration {

    static {
        new DataUploadConfigurationCompanion(null);
    }

    @NonNull
    public final UploadFrequency frequency;
    public final int maxBatchesPerUploadJob;

    public final long minDelayMs;
    public final long maxDelayMs;
    public final long defaultDelayMs;

    public DataUploadConfiguration ( @NonNull UploadFrequency frequency, int maxBatchesPerUploadJob ) {
        super();

        this.frequency = frequency;
        this.maxBatchesPerUploadJob = maxBatchesPerUploadJob;

        // The minimum is one base step, the maximum ten and the default five. A 1000 ms step gives
        // 1000, 10000 and 5000 ms, so min ≤ default ≤ max for any non-negative step.
        minDelayMs = frequency.getBaseStepMs$dd_sdk_android_core_release();
        maxDelayMs = frequency.getBaseStepMs$dd_sdk_android_core_release() * 10;
        defaultDelayMs = frequency.getBaseStepMs$dd_sdk_android_core_release() * 5;

    }

    public final long getDefaultDelayMs$dd_sdk_android_core_release() {
        return this.defaultDelayMs;
    }

    public final int getMaxBatchesPerUploadJob$dd_sdk_android_core_release() {
        return this.maxBatchesPerUploadJob;
    }

    public final long getMaxDelayMs$dd_sdk_android_core_release() {
        return this.maxDelayMs;
    }

    public final long getMinDelayMs$dd_sdk_android_core_release() {
        return this.minDelayMs;
    }

    @Override
    public boolean equals( final Object other ) {

        // Instant referential equality
        if( this == other ) {
            return true;
        }

        if( !( other instanceof DataUploadConfiguration ) ) {
            return false;
        }

        final DataUploadConfiguration otherConfig = (DataUploadConfiguration) other;

        // Compare frequency references
        if( frequency != otherConfig.frequency ) {
            return false;
        }

        // Finally, compare field values
        return maxBatchesPerUploadJob == otherConfig.maxBatchesPerUploadJob;

    }

    @Override
    public int hashCode() {

        // Generate hash codes for the same object values
        final int frequencyHashCode = frequency.hashCode();
        final int maxBatchesPerUploadJobHashCode = Integer.hashCode(maxBatchesPerUploadJob);

        // Combine field hash values
        return frequencyHashCode * 31 + maxBatchesPerUploadJobHashCode;

    }

    @NonNull
    @Override
    public String toString() {
        // Create and return string representation
        return "DataUploadConfiguration(" +
                "frequency=" + frequency + ", " +
                "maxBatchesPerUploadJob=" + maxBatchesPerUploadJob +
                ")";
    }

}
