/*
 * Supplies one reading per call; VitalMonitoringTask skips a null result.
 */
package vital;

import androidx.annotation.Nullable;

public interface VitalDataReader {

    @Nullable
    Double readVitalData();

}
