/*
 * Holds one ComposableLambda wrapping SpacerLambda.instance. It is built once in the static
 * initializer under key -128196122, the same key SpacerLambda uses for tracing, and the getter
 * returns that shared instance typed as Function3.
 */
package app.ui.menumore;

import q1.ComposableLambda;
import q1.ComposableLambdaKt;

import z10.Function3;

// File Name: MenuMoreList.kt
// Declaring Class: ComposableSingletons$MenuMoreListKt
public final class MenuMoreSingletons {
    public static final MenuMoreSingletons instance;
    public static final ComposableLambda lambda1;

    static {
        instance = new MenuMoreSingletons();
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-128196122, false, SpacerLambda.instance);
    }

    public final Function3 getLambda_1$common_ui_release() {
        return MenuMoreSingletons.lambda1;
    }
}
