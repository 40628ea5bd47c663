/*
 * Comparator over PlayStepLifecycleEvent objects that orders them by getEventTimestamp.
 */
package app.analytics7;

import app.analytics.db.PlayStepLifecycleEvent;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EventTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t1) {
        // compareValues puts a null timestamp before any non-null one; other argument types throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((PlayStepLifecycleEvent) t).getEventTimestamp(), ((PlayStepLifecycleEvent) t1).getEventTimestamp());
    }
}
