/*
 * Draws a spacer whose padding is the theme's medium dimension, as a composable block that takes a
 * scope argument. The block skips its work when the composer reports nothing changed, and it emits
 * trace events only while tracing is on.
 */
package accessories.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MediumSpacerLambda implements Function3 {
    public static final MediumSpacerLambda INSTANCE = new MediumSpacerLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((k0.e_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(k0.e_2 p1, Composer p2, int p3) {
        // getClass throws a NullPointerException if the scope argument is null.
        p1.getClass();
        // Skips only when the flags masked with 17 equal 16 and the composer allows skipping. For
        // example, p3 = 16 gives 16 and can skip, while p3 = 17 gives 17 and always recomposes.
        if ((p3 & 17) == 16 && p2.getSkipping()) {
            p2.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(481935983, p3, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.step_accessories.ComposableSingletons$RelatedAccessoriesViewKt.lambda-3.<anonymous> (RelatedAccessoriesView.kt:190)");
        }
        float medium = Dimens.INSTANCE.getMedium_D9Ej5fM();
        // The medium value is applied as equal padding on all sides; 0 is passed as the spacer's
        // changed flags.
        SpacerKt.Spacer(PaddingKt.padding_3ABfNKs(v1.v_2.b, medium), p2, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
