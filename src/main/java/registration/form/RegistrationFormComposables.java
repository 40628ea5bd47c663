/*
 * Holds four shared composable lambdas, one for each spacer body, created once when the class
 * loads. The Dp18, Medium and XMedium entries use the same keys those bodies pass to
 * traceEventStart. Each getter returns the same object on every call.
 */
package registration.form;

public final class RegistrationFormComposables {
    public static final q1.b_2 lambda1 = q1.g_2.composableLambdaInstance(1792496801, false, FixedSpacerLambda.INSTANCE);
    public static final q1.b_2 lambda2 = q1.g_2.composableLambdaInstance(412585105, false, XMediumSpacerLambda.INSTANCE);
    public static final q1.b_2 lambda3 = q1.g_2.composableLambdaInstance(937391216, false, Dp18SpacerLambda.INSTANCE);
    public static final q1.b_2 lambda4 = q1.g_2.composableLambdaInstance(1987003438, false, MediumSpacerLambda.INSTANCE);
    public static final RegistrationFormComposables INSTANCE = new RegistrationFormComposables();

    public final z10.p_2 getLambda_1$mobile_ui_release() {
        return lambda1;
    }

    public final z10.p_2 getLambda_2$mobile_ui_release() {
        return lambda2;
    }

    public final z10.p_2 getLambda_3$mobile_ui_release() {
        return lambda3;
    }

    public final z10.p_2 getLambda_4$mobile_ui_release() {
        return lambda4;
    }
}
