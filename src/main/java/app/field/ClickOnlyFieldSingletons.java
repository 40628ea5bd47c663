/*
 * Holds one shared ComposeLambda built from ClickOnlyFieldPlaceholder under key 1291545375, the
 * same key the placeholder traces with, and hands it out through the getter.
 */
package app.field;

import functions.BinaryFunction;

import ui.lambda.ComposeLambda;
import ui.lambda.ComposeLambdaUtils;

public final class ClickOnlyFieldSingletons
{
    public static final ClickOnlyFieldSingletons INSTANCE = new ClickOnlyFieldSingletons();

    public static final ComposeLambda lambda1 = ComposeLambdaUtils.composableLambdaInstance(1291545375, false, ClickOnlyFieldPlaceholder.INSTANCE);

    public final BinaryFunction getLambda_1$common_ui_release()
    {
        return lambda1;
    }
}
