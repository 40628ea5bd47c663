/*
 * Comparator over PlayStepLifecycleEvent objects that orders them by getEventTimestampMillis.
 */
package app.analytics7;

import app.analytics.db.PlayStepLifecycleEvent;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EventTimestampMillisComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t1) {
        // compareValues puts a null value before any non-null one; other argument types throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((PlayStepLifecycleEvent) t).getEventTimestampMillis(), ((PlayStepLifecycleEvent) t1).getEventTimestampMillis());
    }
}
