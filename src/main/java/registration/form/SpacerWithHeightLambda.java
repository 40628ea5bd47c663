/*
 * Supplies a lazy-column item that draws a spacer on the default modifier, with the height
 * captured at construction. Unlike FixedSpacerLambda, each height needs its own instance, and
 * $height is passed as it is, without going through DpValue.
 */
package registration.form;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.lazy.ColumnScope;

import common.Unit;

import layout.SpacerKt;

import modifiers.ModifierCompanion;

import functions.ThreeArgFunction;

public final class SpacerWithHeightLambda implements ThreeArgFunction {
    public final float $height;

    public SpacerWithHeightLambda(float $height) {
        this.$height = $height;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope $this$item, Composer $composer, int it) {
        $this$item.getClass();
        Composer composer = $composer;
        // The body runs unless (it & 17) == 16 and the composer is skipping. For example, it = 16
        // can skip, while it = 17 forces a redraw.
        if (!((it & 17) == 16) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1486834008, it, -1, "com.example.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegistrationForm.kt:113)");
            }
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(ModifierCompanion.Default, this.$height), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
