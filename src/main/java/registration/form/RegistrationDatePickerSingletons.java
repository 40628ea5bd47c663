/*
 * Holds two composable lambdas, created once when the class loads, that wrap the OK and Cancel
 * button contents. Each key matches its lambda's trace key, and the getters return the same
 * objects on every call, typed as ThreeArgFunction.
 */
package registration.form;

import composelambda.ComposableLambda;
import composelambda.ComposeLambdaUtils;

import functions.ThreeArgFunction;

public final class RegistrationDatePickerSingletons {
    public static final RegistrationDatePickerSingletons INSTANCE = new RegistrationDatePickerSingletons();
    public static final ComposableLambda lambda1 = ComposeLambdaUtils.composableLambdaInstance(-1042140813, false, OkButtonLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposeLambdaUtils.composableLambdaInstance(-758155275, false, CancelButtonLambda.INSTANCE);

    public RegistrationDatePickerSingletons() {
    }

    public final ThreeArgFunction getLambda_1$mobile_ui_release() {
        return lambda1;
    }

    public final ThreeArgFunction getLambda_2$mobile_ui_release() {
        return lambda2;
    }
}
