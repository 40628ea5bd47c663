/*
 * VitalMonitor that stores no listeners and discards every sample; register and unregister only
 * reject null via getClass.
 */
package vital;

import androidx.annotation.NonNull;

public final class NoOpVitalMonitor implements VitalMonitor {

    @Override
    public void register( @NonNull VitalUpdateListener listener ) { listener.getClass(); }

    @Override
    public void unregister( @NonNull VitalUpdateListener listener ) { listener.getClass(); }

    @Override
    public void onNewSample(double sample) {}

}
