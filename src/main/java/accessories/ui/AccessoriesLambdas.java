/*
 * Holds the three composable lambda singletons used by the related accessories view. Each one is
 * built once, when the class loads, by wrapping a stateless lambda object in a ComposableLambda.
 * The getters return those same shared instances, typed as the function shape each lambda expects:
 * composer and flags for the close icon, plus a scope argument for the two spacers.
 */
package accessories.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccessoriesLambdas {
    public static final AccessoriesLambdas INSTANCE = new AccessoriesLambdas();
    /**
     * Each key passed to composableLambdaInstance is the same number its lambda passes to
     * traceEventStart, so trace events line up with this instance; false marks the lambda as
     * untracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(646457721, false, RelatedAccessoriesCloseIconLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2131922056, false, SmallSpacerLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(481935983, false, MediumSpacerLambda.INSTANCE);

    /**
     * Returns the close icon lambda as a two-argument function that takes a composer and changed
     * flags.
     */
    public final Function2 getLambda_1$presentation_release() {
        return lambda1;
    }

    public final Function3 getLambda_2$presentation_release() {
        return lambda2;
    }

    public final Function3 getLambda_3$presentation_release() {
        return lambda3;
    }
}
