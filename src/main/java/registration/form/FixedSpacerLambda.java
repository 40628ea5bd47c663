/*
 * Supplies a lazy-column item that draws a spacer 54 dp tall on the default modifier. The shared
 * INSTANCE holds no state, and the height is fixed here, unlike SpacerWithHeightLambda, which
 * takes its height from the caller.
 */
package registration.form;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.lazy.ColumnScope;

import common.Unit;

import layout.SpacerKt;

import units.DpValue;

import modifiers.ModifierCompanion;

import functions.ThreeArgFunction;

public final class FixedSpacerLambda implements ThreeArgFunction {
    public static final FixedSpacerLambda INSTANCE = new FixedSpacerLambda();

    public FixedSpacerLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the untyped scope and composer and unboxes the flags, and a wrong argument type
        // throws ClassCastException.
        invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope $this$item, Composer $composer, int it) {
        $this$item.getClass();
        Composer composer = $composer;
        // The body runs unless bit 0 of it is clear, bit 4 is set and the composer can skip. So it
        // = 16 with skipping allowed skips, while it = 0 or 17 redraws.
        if (!((it & 17) == 16) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1792496801, it, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.ComposableSingletons$RegistrationFormKt.lambda-1.<anonymous> (RegistrationForm.kt:139)");
            }
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(ModifierCompanion.Default, DpValue.constructor_impl((float) 54)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
