/*
 * Keeps running statistics per registered listener and pushes updates. onNewSample folds each
 * reading into every listener's VitalInfo and notifies it, while register starts a listener from
 * VitalInfo.EMPTY and replays the latest reading. Map changes synchronize on the map itself, and
 * lastSample holds the latest reading, NaN until the first.
 */
package vital;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Set;

public final class VitalAggregator implements VitalMonitor {

    public double lastSample = Double.NaN;
    @NonNull
    public final LinkedHashMap<VitalUpdateListener, VitalInfo> vitalsByObserver;

    public VitalAggregator() {

        super();
        vitalsByObserver = new LinkedHashMap();

    }

    public final void updateVital(VitalUpdateListener observer, double newSample) {

        VitalInfo currentInfo = vitalsByObserver.get(observer);

        if( currentInfo == null ) {
            currentInfo = VitalInfo.Companion.getEMPTY();
        }

        // Count and mean update incrementally. With 2 samples averaging 3.0, a new 6.0 gives count
        // 3 and mean (6.0 + 6.0) / 3 = 4.0.
        final int newCount = currentInfo.getSampleCount() + 1;

        // Running mean over all samples seen so far
        final double newMean =
                (currentInfo.getMeanValue() * (double)currentInfo.getSampleCount() + newSample) / (double) newCount;

        // Against EMPTY's extreme bounds, the first sample becomes both the min and the max.
        final VitalInfo info =
                new VitalInfo(
                        newCount,
                        Math.min(newSample, currentInfo.getMinValue()),
                        Math.max(newSample, currentInfo.getMaxValue()),
                        newMean
                );

        // The listener hears the new stats before they are stored; during onNewSample this call
        // runs while the map lock is held.
        observer.onVitalUpdate(info);

        synchronized(vitalsByObserver) {
            vitalsByObserver.put(observer, info);
        }

    }

    @Override
    public void onNewSample(double sample) {

        lastSample = sample;

        synchronized(vitalsByObserver) {

            final Set vitalSet = vitalsByObserver.keySet();

            // Replacing the value of an existing key is not a structural change to an
            // insertion-ordered LinkedHashMap, so updateVital can store results while this loop
            // iterates. The lock is reentrant, so its nested synchronized block does not block.
            for( final Object obj : vitalSet ) {
                updateVital((VitalUpdateListener) obj, sample);
            }

        }

    }

    @Override
    public void register( @NonNull VitalUpdateListener listener ) {

        listener.getClass();

        final double sample = lastSample;

        synchronized(vitalsByObserver) {
            // Registering an existing listener again resets its stats to EMPTY before any replay.
            vitalsByObserver.put(listener, VitalInfo.Companion.getEMPTY());
        }

        if( !Double.isNaN(sample) ) {
            updateVital(listener, sample);
        }

    }

    @Override
    public void unregister( @NonNull VitalUpdateListener listener ) {

        synchronized(vitalsByObserver) {
            vitalsByObserver.remove(listener);
        }

    }

}
