/*
 * Holds two singleton ComposableLambda instances built once at class initialization from
 * ComposableLambdaFactory variants 8 and 9, each under its own integer key, and returns them as
 * Function3 values.
 */
package app.notifications2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class NotificationScreenLambdas {
    public static final NotificationScreenLambdas INSTANCE = new NotificationScreenLambdas();

    /**
     * The key and the factory variant are fixed here. Changing either gives a different lambda
     * identity to the composer.
     */
    public static final ComposableLambda lambda$1033774696 = ComposableLambdaKt.composableLambdaInstance(1033774696, false, new app.ui.composables.ComposableLambdaFactory(8));

    public static final ComposableLambda lambda$522086448 = ComposableLambdaKt.composableLambdaInstance(522086448, false, new app.ui.composables.ComposableLambdaFactory(9));

    /**
     * Both getters return the same static objects on every call.
     */
    public final Function3 getLambda$1033774696$app_prodRelease() {
        return lambda$1033774696;
    }

    public final Function3 getLambda$522086448$app_prodRelease() {
        return lambda$522086448;
    }
}
