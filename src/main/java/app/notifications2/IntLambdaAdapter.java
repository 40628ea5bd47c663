/*
 * Adapts a generic one-argument action to an int-taking callback that always returns Unit.
 */
package app.notifications2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntLambdaAdapter implements Function1 {
    public final Function1 $action;

    public IntLambdaAdapter(Function1 action) {
        this.$action = action;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // The int is boxed again when passed on, so the wrapped action receives an Integer.
        this.$action.invoke(i);
    }
}
