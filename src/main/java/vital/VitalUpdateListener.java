/*
 * Receives a listener's updated VitalInfo after each sample that VitalAggregator folds in.
 */
package vital;

import androidx.annotation.NonNull;

public interface VitalUpdateListener {

    void onVitalUpdate(@NonNull VitalInfo vital);

}
