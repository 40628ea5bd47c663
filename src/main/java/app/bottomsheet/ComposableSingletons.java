/*
 * Holds one Compose lambda, built once in the static initializer from
 * SelectedIndicatorLambda.INSTANCE, so every caller of the getter shares a single instance.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {

    public static final ComposableSingletons instance;

    public static final ComposableLambda lambda1;

    static {
        // The integer is this lambda's group key; false creates it without change tracking.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(
                1625493114,
                false,
                SelectedIndicatorLambda.INSTANCE);
        ComposableSingletons composableSingletons = new ComposableSingletons();
        instance = composableSingletons;
    }

    public final Function3 getLambda_1$mobile_ui_release() {
        return lambda1;
    }
}
