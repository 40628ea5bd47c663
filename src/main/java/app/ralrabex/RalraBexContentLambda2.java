/*
 * Stateless composable body, shared through lambda2 of RalraBexComposableSingletons, that loads
 * the no-image picture from CommonUiResources with painterResource and passes the painter to
 * Image, leaving the other arguments null or zero. The Object overload unboxes its four arguments,
 * delegates to the typed overload and returns Unit.
 */
package app.ralrabex;

import app.ui.composables.f_2;
import app.ui.composables.j0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import ui.interaction.y1_2;

import kotlin.Unit;

import app.xml.u_2;

import app.resources.strings.CommonUiResources;
import app.resources.strings.ResourceScope;

import z10.q_2;

public final class RalraBexContentLambda2 implements q_2 {

    public static final RalraBexContentLambda2 INSTANCE = new RalraBexContentLambda2();

    public final void invoke(j0_2 columnScope, f_2 boxScope, Composer composer, int changedFlags) {
        // getClass() on each scope throws NullPointerException if that scope is null; neither
        // scope is used after this check.
        columnScope.getClass();
        boxScope.getClass();
        // The skip rule matches the progress body: with flags 128 and a skipping composer nothing
        // is emitted, while any value with bit 0 set, such as 129, forces the image to be composed
        // again.
        if ((changedFlags & 0x81) == 128) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(578802642, changedFlags, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.dialog.returning_accessories_dialog.ComposableSingletons$RalraBexContentKt.lambda-2.<anonymous> (RalraBexContent.kt:93)");
        }
        y1_2.Image(u_2.painterResource(CommonUiResources.getImg_no_image(ResourceScope.instance), composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object columnScope, Object boxScope, Object composer, Object changedFlags) {
        invoke((j0_2) columnScope, (f_2) boxScope, (Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }
}
