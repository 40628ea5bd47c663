/*
 * Orders accessories by the wrapped comparator first and uses names only to break its ties. Names
 * are compared with compareValues, so a null name sorts before any non-null one.
 */
package sorting;

import app.accessory.Accessory;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MarkedThenNameComparator implements Comparator
{
    public final Comparator comparator;

    public MarkedThenNameComparator(Comparator comparator)
    {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right)
    {
        int comparison = comparator.compare(left, right);

        // Example: two marked items tie at 0 on the wrapped comparator, so names decide and "Bolt"
        // sorts before "Clamp".
        return comparison != 0 ? comparison : ComparisonsKt.compareValues(((Accessory) left).getName(), ((Accessory) right).getName());
    }
}
