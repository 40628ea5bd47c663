/*
 * Draws the TextButton that RegistrationDatePicker passes fourth to DatePickerDialog. That
 * function constructs it with its onDismiss callback, so a press runs the dismiss callback.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class DatePickerConfirmLambda implements z10.o_2 {
    public final z10.a_2 onConfirm;

    public DatePickerConfirmLambda(z10.a_2 onConfirm) {
        this.onConfirm = onConfirm;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(477851192, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationDatePicker.<anonymous> (RegistrationDatePicker.kt:48)");
        }
        z10.p_2 label = RegistrationDatePickerSingletons.INSTANCE.getLambda_2$mobile_ui_release();
        // No remembered wrapper is built here. The stored callback itself is the click action, so
        // there is nothing to rebuild when inputs change.
        g1.y_2.TextButton(this.onConfirm, null, false, null, null, null, null, null, null, label, composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return i10.v0_2.a;
    }
}
