/*
 * Draws the dialog button that RegistrationDatePicker passes second to DatePickerDialog. It is a
 * TextButton whose label comes from RegistrationDatePickerSingletons. Its click action is a
 * SwitchTask built from onDateSelected, the shared picker state and onDismiss. The action is
 * remembered, so recompositions reuse it until one of those three inputs changes.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import app.bottomsheet.SwitchTask;
import g1.d6_2;

public final class DatePickerButtonLambda implements z10.o_2 {
    public final z10.l_2 onDateSelected;
    public final d6_2 state;
    public final z10.a_2 onDismiss;

    public DatePickerButtonLambda(z10.l_2 onDateSelected, d6_2 state, z10.a_2 onDismiss) {
        this.onDateSelected = onDateSelected;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    public final void invoke(Composer composer, int i) {
        // Mask 3 equal to 2 means the force bit is clear and the inputs are reported unchanged. If
        // the composer is also skipping, the button is left as it was.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(193865654, i, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationDatePicker.<anonymous> (RegistrationDatePicker.kt:40)");
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1677380516);
        // All three changed calls must run on every pass, hence |. A change in any of them, or an
        // empty slot on first composition, replaces the remembered SwitchTask with a new one.
        boolean changed = composerImpl.changed(this.onDateSelected) | composerImpl.changed(this.state) | composerImpl.changed(this.onDismiss);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == androidx.compose.runtime.u_2.a.getEmpty()) {
            remembered = new SwitchTask(7, this.onDateSelected, this.state, this.onDismiss, false);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        g1.y_2.TextButton((z10.a_2) remembered, null, false, null, null, null, null, null, null, RegistrationDatePickerSingletons.INSTANCE.getLambda_1$mobile_ui_release(), composer, 805306368, 510);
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
