/*
 * Holds two singleton ComposableLambda instances. Each is built once at class initialization from
 * a ComposableLambdaFactory variant and a fixed integer key, and both are exposed as Function3
 * values.
 */
package app.notifications2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class NotificationItemLambdas {
    public static final NotificationItemLambdas INSTANCE = new NotificationItemLambdas();

    /**
     * The false argument marks the lambda as not tracked. Factory variant 6 here and 7 below
     * choose the content.
     */
    public static final ComposableLambda lambda$_1341558975 = ComposableLambdaKt.composableLambdaInstance(-1341558975, false, new app.ui.composables.ComposableLambdaFactory(6));

    public static final ComposableLambda lambda$_226690822 = ComposableLambdaKt.composableLambdaInstance(-226690822, false, new app.ui.composables.ComposableLambdaFactory(7));

    /**
     * Returns the static instance, so every caller shares one lambda object.
     */
    public final Function3 getLambda$_1341558975$app_prodRelease() {
        return lambda$_1341558975;
    }

    public final Function3 getLambda$_226690822$app_prodRelease() {
        return lambda$_226690822;
    }
}
