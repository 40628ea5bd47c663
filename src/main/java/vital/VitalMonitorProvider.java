/*
 * Holds one shared provider and one DefaultVitalMonitor, both created at class load; getDEFAULT
 * returns that same monitor, typed as BaseVitalMonitor.
 */
package vital;

import androidx.annotation.NonNull;

public final class VitalMonitorProvider {

    @NonNull
    public static final VitalMonitorProvider instance = new VitalMonitorProvider();
    @NonNull
    public static final DefaultVitalMonitor defaultMonitor = new DefaultVitalMonitor();

    @NonNull
    public final BaseVitalMonitor getDEFAULT() {
        return defaultMonitor;
    }

}
