/*
 * Holds one shared ComposeLambda built from InputFieldIndicator under key -617742463, matching
 * that indicator's trace key, and returns it as a ThreeArgFunction.
 */
package app.field;

import functions.ThreeArgFunction;

import ui.lambda.ComposeLambda;
import ui.lambda.ComposeLambdaUtils;

public final class InputFieldSingletons
{
    public static final InputFieldSingletons INSTANCE = new InputFieldSingletons();

    public static final ComposeLambda lambda1 = ComposeLambdaUtils.composableLambdaInstance(-617742463, false, InputFieldIndicator.INSTANCE);

    public final ThreeArgFunction getLambda_1$common_ui_release()
    {
        return lambda1;
    }
}
