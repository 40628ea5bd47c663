/*
 * Draws a circular progress indicator sized to the theme's XLarge dimension, as the body of a
 * four-argument composable lambda. Its generic invoke casts and unboxes the arguments and passes
 * them to the typed invoke.
 */
package app.di3;

import app.ui.composables.g_2;
import app.ui.composables.j0_2;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.theme.Dimens;

import g1.fb_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class LoadingIndicatorLambda implements Function4 {
    public static final LoadingIndicatorLambda INSTANCE = new LoadingIndicatorLambda();

    public final void invoke(j0_2 itemScope, g_2 itemSlot, Composer composer, int i) {
        itemScope.getClass();
        itemSlot.getClass();
        // The body is skipped only if bit 128 is set, force bit 0 is clear and the composer is
        // skipping. Flags of 128 skip, while 129 or 0 run the body.
        if ((i & 129) == 128 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-453014205, i, -1, "com.example.app.client_api.mobile.component.accessories.presentation.tile.ComposableSingletons$AccessoryItemViewKt.lambda-1.<anonymous> (AccessoryItemView.kt:97)");
        }
        // Mask 30 (bits 1-4) leaves the four arguments after the modifier at their defaults, so
        // the zeros passed are not used.
        fb_2.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, Dimens.INSTANCE.getXLarge_D9Ej5fM()), 0, 0.0F, 0, 0, composer, 0, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((j0_2) obj, (g_2) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
