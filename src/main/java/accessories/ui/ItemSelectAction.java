/*
 * Binds one accessory to a one-argument callback so the pair can be called with no arguments. Each
 * invoke passes the stored item to the callback and returns Unit.
 */
package accessories.ui;

import app.accessory.Accessory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0 {
    public final Function1 $action;
    public final Accessory $item;

    public ItemSelectAction(Function1 $action, Accessory $item) {
        this.$action = $action;
        this.$item = $item;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        this.$action.invoke(this.$item);
    }
}
