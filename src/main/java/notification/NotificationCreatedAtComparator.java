/*
 * Comparator for Notification objects, keyed on their createdAt long values.
 */
package notification;

import pd.Notification;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders notifications from newest to oldest. */
public final class NotificationCreatedAtComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so the larger createdAt sorts first: comparing 200 with 100
        // evaluates compareValues(100, 200), which is negative.
        return ComparisonsKt.compareValues(Long.valueOf(((Notification) obj2).getCreatedAt()), Long.valueOf(((Notification) obj).getCreatedAt()));
    }
}
