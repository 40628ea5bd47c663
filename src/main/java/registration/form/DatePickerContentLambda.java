/*
 * Fills the date dialog's body by calling DatePicker with the picker state that
 * RegistrationDatePicker creates. This is the same state object that DatePickerButtonLambda
 * captures for its click action.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import g1.c6_2;
import g1.d6_2;

public final class DatePickerContentLambda implements z10.p_2 {
    public final d6_2 state;

    public DatePickerContentLambda(d6_2 state) {
        this.state = state;
    }

    public final void invoke(i0.l0_2 scope, Composer composer, int i) {
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1342074355, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationDatePicker.<anonymous> (RegistrationDatePicker.kt:53)");
        }
        // Only the state is supplied. 126 sets bits 1 to 6, one for each argument after the state,
        // which is the omitted-argument convention RegistrationDatePicker reads from i2.
        c6_2.DatePicker(this.state, null, null, null, null, false, null, composer, 0, 126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((i0.l0_2) o, (Composer) o1, ((Number) o2).intValue());
        return i10.v0_2.a;
    }
}
