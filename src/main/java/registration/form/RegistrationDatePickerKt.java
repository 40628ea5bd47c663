/*
 * Shows a date-picking dialog. It creates picker state set to the current day, then builds three
 * remembered composable lambdas and hands them to DatePickerDialog: the button in second position,
 * the button in fourth position, and the body that shares that state. Change flags for its three
 * inputs are worked out first so the whole call can be skipped, and a restart lambda is registered
 * so it can run again with the same arguments.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.result.Clock;
import g1.c6_2;
import g1.d6_2;
import g1.v2_2;

public abstract class RegistrationDatePickerKt {
    public static final void RegistrationDatePicker(v1.y_2 modifier, z10.l_2 onDateSelected, z10.a_2 onDismiss, Composer composer, int i, int i2) {
        v1.y_2 currentModifier;
        int i4;
        ComposerImpl activeComposer;
        ComposerImpl restartedComposer = (ComposerImpl) composer.startRestartGroup(-1518912348);
        // Each parameter contributes bits telling whether it changed since the last composition.
        if ((i2 & 1) != 0) {
            // Bit 1 of i2 means the modifier was not supplied. Its slot gets 6, and v1.v_2.b
            // replaces it once the body runs.
            i4 = i | 6;
            currentModifier = modifier;
        } else if ((i & 6) == 0) {
            currentModifier = modifier;
            i4 = i | (restartedComposer.changed(currentModifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            i4 = i;
        }
        if ((i2 & 2) != 0) {
            i4 |= 48;
        } else if ((i & 48) == 0) {
            i4 |= restartedComposer.changedInstance(onDateSelected) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= restartedComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        // 147 keeps the force bit plus the low bit of each input's slot (1, 2, 16, 128), and 146
        // means all three were reported the same with nothing forced. For example, a changed
        // onDismiss sets 256 instead of 128, so i4 & 147 is 18 and the body runs.
        if ((i4 & 147) != 146 || !restartedComposer.getSkipping()) {
            activeComposer = restartedComposer;
            if ((i2 & 1) != 0) {
                currentModifier = v1.v_2.b;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1518912348, i4, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationDatePicker (RegistrationDatePicker.kt:30)");
            }
            // The initial selection is the start of the current day in UTC, as epoch milliseconds.
            d6_2 state = c6_2.rememberDatePickerState_EU0dCGE(j50.j0_2.atStartOfDayIn(Clock.now(j50.w_2.Companion), j50.i0_2.Companion.getUTC()).toEpochMilliseconds(), null, null, 0, null, activeComposer, 0, 30);
            // Flags are re-packed for the callee. i4 >> 6 & 14 moves onDismiss's bits into the
            // first slot, and (i4 << 6) & 896 moves the modifier's bits into the third slot. For
            // example, a changed onDismiss (256) becomes 4.
            v2_2.DatePickerDialog_GmEhDVc(onDismiss, q1.g_2.rememberComposableLambda(193865654, true, new DatePickerButtonLambda(onDateSelected, state, onDismiss), activeComposer, 54), currentModifier, q1.g_2.rememberComposableLambda(477851192, true, new DatePickerConfirmLambda(onDismiss), activeComposer, 54), null, 0.0f, null, null, q1.g_2.rememberComposableLambda(-1342074355, true, new DatePickerContentLambda(state), activeComposer, 54), activeComposer, 100666416 | (i4 >> 6 & 14) | ((i4 << 6) & 896), 240);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ComposerImpl skippedComposer = restartedComposer;
            skippedComposer.skipToGroupEnd();
            activeComposer = skippedComposer;
        }
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            ((RecomposeScopeImpl) scope).updateScope(new androidx.compose.foundation.lazy.layout.z0_2(i, currentModifier, i2, onDateSelected, 14, onDismiss));
        }
    }
}
