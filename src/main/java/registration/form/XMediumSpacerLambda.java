/*
 * Stateless lazy-list item body that inserts a vertical Spacer whose height is the XMedium value
 * from Dimens. RegistrationFormComposables wraps the shared INSTANCE under key 412585105, which
 * matches its trace key.
 */
package registration.form;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import i0.p2_2;
import app.theme.Dimens;

public final class XMediumSpacerLambda implements z10.p_2 {
    public static final XMediumSpacerLambda INSTANCE = new XMediumSpacerLambda();

    public XMediumSpacerLambda() {
    }

    public final void invoke(k0.e_2 lazyItemScope, Composer composer, int i) {
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(412585105, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.ComposableSingletons$RegistrationFormKt.lambda-2.<anonymous> (RegistrationForm.kt:143)");
        }
        // The height is read from Dimens on every composition, not fixed, so it follows whatever
        // that getter returns.
        float spacing = Dimens.INSTANCE.getXMedium_D9Ej5fM();
        // 0 leaves the modifier's change bits empty, unlike Dp18SpacerLambda, which passes 6.
        p2_2.Spacer(SizeKt.height_3ABfNKs(v1.v_2.b, spacing), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((k0.e_2) o, (Composer) o1, ((Number) o2).intValue());
        return i10.v0_2.a;
    }
}
