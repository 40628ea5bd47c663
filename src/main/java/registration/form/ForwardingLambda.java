/*
 * Adapts a one-argument callback to take a LegalLink. invoke casts the value, throws
 * NullPointerException for null through getClass(), passes it to the wrapped action and returns
 * Unit.
 */
package registration.form;

import common.Unit;

import functions.BundleCallback;

public final class ForwardingLambda implements BundleCallback {
    public final BundleCallback $action;

    public ForwardingLambda(BundleCallback $action) {
        this.$action = $action;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((LegalLink) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(LegalLink it) {
        it.getClass();
        this.$action.invoke(it);
    }
}
