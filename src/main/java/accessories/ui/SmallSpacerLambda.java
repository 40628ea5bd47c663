/*
 * Draws a spacer with zero padding, as a composable block that takes a scope argument. The block
 * skips its work when the composer reports nothing changed, and it emits trace events only while
 * tracing is on.
 */
package accessories.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SmallSpacerLambda implements Function3 {
    public static final SmallSpacerLambda INSTANCE = new SmallSpacerLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((k0.e_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(k0.e_2 p1, Composer p2, int p3) {
        // getClass throws a NullPointerException if the scope argument is null.
        p1.getClass();
        // Skips only when the flags masked with 17 equal 16 and the composer allows skipping. For
        // example, p3 = 16 can skip, while p3 = 0 always draws.
        if ((p3 & 17) == 16 && p2.getSkipping()) {
            p2.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2131922056, p3, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.step_accessories.ComposableSingletons$RelatedAccessoriesViewKt.lambda-2.<anonymous> (RelatedAccessoriesView.kt:162)");
        }
        // A padding of 0 dp adds no space, so the spacer's size comes only from the modifier it is
        // given.
        float padding = Dp.constructor_impl(0);
        // Unlike the medium spacer, which passes 0, this one passes 6 as the spacer's changed
        // flags.
        SpacerKt.Spacer(PaddingKt.padding_3ABfNKs(v1.v_2.b, padding), p2, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
