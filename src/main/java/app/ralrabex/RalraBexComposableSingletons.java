/*
 * Holds two composable lambdas that are created once, when the class loads, with tracking turned
 * off. Each wraps a singleton body and uses the same key that body passes to its trace event, and
 * the getters return them typed as q_2.
 */
package app.ralrabex;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import z10.q_2;

public final class RalraBexComposableSingletons {

    public static final RalraBexComposableSingletons INSTANCE = new RalraBexComposableSingletons();
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(253315612, false, RalraBexContentLambda1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(578802642, false, RalraBexContentLambda2.INSTANCE);
    }

    public final q_2 getLambda_1$presentation_release() {
        return lambda1;
    }

    public final q_2 getLambda_2$presentation_release() {
        return lambda2;
    }
}
