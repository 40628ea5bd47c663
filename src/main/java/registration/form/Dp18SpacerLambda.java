/*
 * Stateless lazy-list item body that inserts a vertical Spacer whose height is built from the
 * literal 18. RegistrationFormComposables wraps the shared INSTANCE under key 937391216, the same
 * key its trace event uses.
 */
package registration.form;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import i0.p2_2;

public final class Dp18SpacerLambda implements z10.p_2 {
    public static final Dp18SpacerLambda INSTANCE = new Dp18SpacerLambda();

    public Dp18SpacerLambda() {
    }

    public final void invoke(k0.e_2 lazyItemScope, Composer composer, int i) {
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(937391216, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.ComposableSingletons$RegistrationFormKt.lambda-3.<anonymous> (RegistrationForm.kt:157)");
        }
        // Unlike the Medium and XMedium spacers, the height here is a fixed literal and not read
        // from Dimens.
        float spacing = s3.j_2.constructor_impl(18);
        // 6 fills the first argument's change bits, as RegistrationDatePicker does for a defaulted
        // modifier, because this modifier is built only from constants.
        p2_2.Spacer(SizeKt.height_3ABfNKs(v1.v_2.b, spacing), composer, 6);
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
