/*
 * Holds one composable lambda created during static initialisation with the key -1356871413 and a
 * ComposableLambdaFactory(13). The getter returns that same instance on every call.
 */
package feedback2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.composables.ComposableLambdaFactory;

import kotlin.jvm.functions.Function3;

public final class FeedbackComposables {
    public static final FeedbackComposables INSTANCE = new FeedbackComposables();

    public static final ComposableLambda feedbackLambda = ComposableLambdaKt.composableLambdaInstance(-1356871413, false, new ComposableLambdaFactory(13));

    public final Function3 getLambda$_1356871413$app_prodRelease() {
        return feedbackLambda;
    }
}
