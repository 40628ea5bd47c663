/*
 * A SampleListener that also lets VitalUpdateListeners register and unregister.
 */
package vital;

import androidx.annotation.NonNull;

public interface VitalMonitor extends SampleListener {

    void register(@NonNull VitalUpdateListener observer);

    void unregister(@NonNull VitalUpdateListener observer);

}
