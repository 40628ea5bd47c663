/*
 * Keeps two composable lambdas that are built once when the class loads and are each returned as a
 * Function4 by its own getter: one draws a loading spinner through LoadingIndicatorLambda, and the
 * other draws a no-image picture through NoImageLambda.
 */
package app.di3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function4;

public final class AccessoryItemViewSingletons {
    public static final AccessoryItemViewSingletons INSTANCE = new AccessoryItemViewSingletons();
    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(-453014205, false, LoadingIndicatorLambda.INSTANCE);
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(2113096013, false, NoImageLambda.INSTANCE);

    public final Function4 getLambda_1$presentation_release() {
        return loadingContent;
    }

    public final Function4 getLambda_2$presentation_release() {
        return errorContent;
    }
}
