/*
 * Supplies the content of a text button inside a row: a single Text showing the localized common
 * cancel string. The shared INSTANCE holds no state and is wrapped by
 * RegistrationDatePickerSingletons as lambda2, under the same key, -758155275, that the trace here
 * uses.
 */
package registration.form;

import material.TextKt;

import layout.RowScope;

import app.resources.strings.AccessoriesStringsKt;
import app.resources.strings.StringContext;

import app.xml.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import common.Unit;

import functions.ThreeArgFunction;

public final class CancelButtonLambda implements ThreeArgFunction {
    public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

    public CancelButtonLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The untyped bridge receives the flags boxed as a Number and unboxes them, and a wrong
        // argument type throws ClassCastException.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int it) {
        $this$TextButton.getClass();
        Composer composer = $composer;
        // The body is skipped only when bit 0 is clear, bit 4 is set and the composer is skipping.
        // For example, it = 16 may skip, while it = 0 or 17 always redraws.
        if (!((it & 17) == 16) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-758155275, it, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.ComposableSingletons$RegistrationDatePickerKt.lambda-2.<anonymous> (RegistrationDatePicker.kt:49)");
            }
            TextKt.Text__4IGK_g(StringResources.stringResource(AccessoriesStringsKt.getCommon_cancel_button(StringContext.INSTANCE), $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
