package app.notifications2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps an integer index to the matching list element, hands that element to the stored action and
 * returns whatever the action returns.
 */
public final class IndexedListItemInvoker2 implements Function1 {
    public final Function1 $itemAction;
    public final List $items;

    public IndexedListItemInvoker2(Function1 itemAction, List list) {
        this.$itemAction = itemAction;
        this.$items = list;
    }

    public final Object invoke(int i) {
        return this.$itemAction.invoke(this.$items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        // The boxed argument must be a non-null Number. intValue narrows it before indexing.
        return invoke(((Number) obj).intValue());
    }
}
