/*
 * Turns a list position into a call of the stored action on the item at that position, so an
 * index-based callback can drive an item-based one.
 */
package app.notifications2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListItemInvoker implements Function1 {
    public final Function1 $itemAction;
    public final List $items;

    public IndexedListItemInvoker(Function1 itemAction, List list) {
        this.$itemAction = itemAction;
        this.$items = list;
    }

    /**
     * The index must lie inside the list. For example, index 3 on a three-item list makes List.get
     * throw.
     */
    public final Object invoke(int i) {
        return this.$itemAction.invoke(this.$items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
