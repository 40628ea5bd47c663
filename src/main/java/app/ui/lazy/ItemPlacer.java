/*
 * Lays out measured items in a placement scope by calling place on each entry of two lists in
 * turn, first the ArrayList and then the List, passing the same reverse-layout flag to every item.
 * The mode decides whether the entries are treated as list items (0) or grid items (any other
 * value), and invoke returns Unit.INSTANCE in both cases.
 */
package app.ui.lazy;

import app.ui.functions.BundleCallback;
import app.ui.grid.LazyGridItem;
import app.ui.scope.PlacementScope;
import app.ui.util.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Places two lists of items into a {@link PlacementScope}: list items when
 * {@code $mode} is 0, grid items otherwise.
 */
public final class ItemPlacer implements BundleCallback {
    public final int $mode;
    public final ArrayList $this_with;
    public final List $itemProvider;
    public final boolean $reverseLayout;

    public ItemPlacer(ArrayList p0, List p1, boolean p2, int p3) {
        this.$mode = p3;
        this.$this_with = p0;
        this.$itemProvider = p1;
        this.$reverseLayout = p2;
    }

    @Override // app.ui.functions.BundleCallback
    public final Object invoke(Object $this$layout) {
        PlacementScope scope = (PlacementScope) $this$layout;
        switch (this.$mode) {
            case 0: {
                // Items of $this_with are placed before those of $itemProvider. An empty list
                // places nothing, and each size is read once before its loop.
                int size = this.$this_with.size();
                for (int i = 0; i < size; i++) {
                    ((LazyListMeasuredItem) this.$this_with.get(i)).place(scope, this.$reverseLayout);
                }
                int size2 = this.$itemProvider.size();
                for (int i = 0; i < size2; i++) {
                    ((LazyListMeasuredItem) this.$itemProvider.get(i)).place(scope, this.$reverseLayout);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 takes this branch, so the entries must be LazyGridItem or
                // the cast throws ClassCastException.
                int size = this.$this_with.size();
                for (int i = 0; i < size; i++) {
                    ((LazyGridItem) this.$this_with.get(i)).place(scope, this.$reverseLayout);
                }
                int size2 = this.$itemProvider.size();
                for (int i = 0; i < size2; i++) {
                    ((LazyGridItem) this.$itemProvider.get(i)).place(scope, this.$reverseLayout);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
