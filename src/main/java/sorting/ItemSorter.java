/*
 * Sorts accessories so marked ones come first and each group is ordered by name, returning a new
 * sorted list rather than changing the input.
 */
package sorting;

import app.accessory.Accessory;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ItemSorter {

    public static final List<Accessory> sortByMarkedThenByName(List<Accessory> list) {
        return CollectionsKt.sortedWith(list, new MarkedThenNameComparator(new MarkedFirstComparator()));
    }
}
