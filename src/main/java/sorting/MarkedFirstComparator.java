package sorting;

import app.accessory.Accessory;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Arguments are swapped so that marked items come before unmarked ones.
public final class MarkedFirstComparator implements Comparator
{
    @Override
    public final int compare(Object left, Object right)
    {
        // false orders before true, so swapping the arguments puts marked items first. A marked
        // left and unmarked right give compareValues(false, true) < 0.
        return ComparisonsKt.compareValues(((Accessory) right).isMarked(), ((Accessory) left).isMarked());
    }
}
