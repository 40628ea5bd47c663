/*
 * Adapts a two-argument handler into a one-argument function that takes a String. The accessory
 * captured at construction is always passed as the handler's first argument, and the incoming
 * string as its second.
 */
package accessories.ui;

import app.accessory.Accessory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemHandler implements Function1 {
    public final Function2 $handler;
    public final Accessory $item;

    public ItemHandler(Accessory $item, Function2 $handler) {
        this.$handler = $handler;
        this.$item = $item;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails here with a ClassCastException before the handler is
        // reached.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String p1) {
        // getClass throws a NullPointerException for a null string, so the handler never receives
        // null.
        p1.getClass();
        this.$handler.invoke(this.$item, p1);
    }
}
