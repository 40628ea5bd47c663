/*
 * Stateless composable body, shared through lambda1 of RalraBexComposableSingletons, that calls
 * CircularProgressIndicator_LxG7B9w with a modifier setting both width and height to Dimens
 * medium. The Object overload unboxes its four arguments, delegates to the typed overload and
 * returns Unit.
 */
package app.ralrabex;

import app.ui.composables.g_2;
import app.ui.composables.j0_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import g1.fb_2;

import kotlin.Unit;

import app.theme.Dimens;

import androidx.compose.ui.Modifier;

import z10.q_2;

public final class RalraBexContentLambda1 implements q_2 {

    public static final RalraBexContentLambda1 INSTANCE = new RalraBexContentLambda1();

    public final void invoke(j0_2 columnScope, g_2 rowScope, Composer composer, int changedFlags) {
        // Each getClass() throws NullPointerException on a null scope; apart from this check the
        // scopes are unused.
        columnScope.getClass();
        rowScope.getClass();
        // Mask 0x81 tests bit 0 and bit 7: the body is skipped only when bit 0 is clear, bit 7 is
        // set and the composer is skipping, so flags 128 can skip while 129 always recomposes.
        if ((changedFlags & 0x81) == 128) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(253315612, changedFlags, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.dialog.returning_accessories_dialog.ComposableSingletons$RalraBexContentKt.lambda-1.<anonymous> (RalraBexContent.kt:88)");
        }
        float medium = Dimens.instance.getMedium_D9Ej5fM();
        fb_2.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, medium), 0L, 0.0f, 0L, 0, composer, 0, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object columnScope, Object rowScope, Object composer, Object changedFlags) {
        invoke((j0_2) columnScope, (g_2) rowScope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }
}
