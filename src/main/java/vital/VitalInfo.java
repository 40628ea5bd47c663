/*
 * Immutable snapshot of a series of readings: sample count, minimum, maximum and mean.
 * VitalAggregator builds a new one from the previous snapshot for each sample, starting at EMPTY,
 * whose bounds are set so any first reading replaces them. equals and hashCode cover all four
 * fields.
 */
package vital;

import androidx.annotation.NonNull;

public final class VitalInfo {
    public static final VitalInfoCompanion Companion = new VitalInfoCompanion(null);
    /**
     * Starts min at Double.MAX_VALUE and max at its negative, with count and mean 0, so Math.min
     * and Math.max with any finite first sample return that sample.
     */
    public static final VitalInfo EMPTY = new VitalInfo(0, Double.MAX_VALUE, -1.7976931348623157E308D, 0.0D);
    
    public final int sampleCount;
    
    public final double minValue;
    
    public final double maxValue;
    
    public final double meanValue;

    public VitalInfo(int sampleCount, double minValue, double maxValue, double meanValue) {
        super();
        this.sampleCount = sampleCount;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.meanValue = meanValue;
    }

    public final double getMaxValue() {
        return this.maxValue;
    }

    public final double getMeanValue() {
        return this.meanValue;
    }

    public final double getMinValue() {
        return this.minValue;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public boolean equals( final Object other ) {

        // Instant referential equality
        if( this == other ) {
            return true;
        }

        if( !( other instanceof VitalInfo ) ) {
            return false;
        }

        final VitalInfo otherInfo = (VitalInfo) other;

        // Compare field values
        if( sampleCount != otherInfo.sampleCount ) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal objects always hash alike.
        if( Double.compare(minValue, otherInfo.minValue) != 0 ) {
            return false;
        }

        if( Double.compare(maxValue, otherInfo.maxValue) != 0 ) {
            return false;
        }

        return Double.compare(meanValue, otherInfo.meanValue) == 0;

    }

    @Override
    public int hashCode() {

        // Hash field values
        final int sampleCountHashCode = Integer.hashCode(sampleCount);

        final int minValueHashCode = Double.hashCode(minValue);

        final int maxValueHashCode = Double.hashCode(maxValue);

        final int meanValueHashCode = Double.hashCode(meanValue);

        // Combine hash code values
        final int a = sampleCountHashCode * 31 + minValueHashCode;
        // Each step multiplies by 31 and adds the next field's hash, giving ((count·31 + min)·31 +
        // max)·31 + mean and wrapping on int overflow. With count 1, the first step is 31 plus the
        // min hash.
        final int b = a * 31 + maxValueHashCode;

        return b * 31 + meanValueHashCode;

    }

    @NonNull
    @Override
    public String toString() {

        // Create and return string representation
        return "VitalInfo(" +

                "sampleCount=" + sampleCount + ", " +
                "minValue=" + minValue + ", " +
                "maxValue=" + maxValue + ", " +
                "meanValue=" + meanValue +

                ")";

    }

}
