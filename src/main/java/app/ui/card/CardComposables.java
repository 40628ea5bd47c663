/*
 * Holds one shared composable lambda, built at class load from the card content lambda, and
 * returns it through a getter as a function that takes a composer and changed flags.
 */
package app.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CardComposables {
    public static final CardComposables INSTANCE = new CardComposables();
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1495863392, false, CardContentLambda.INSTANCE);

    public final Function2 getLambda_1$common_ui_release() {
        return lambda1;
    }
}
