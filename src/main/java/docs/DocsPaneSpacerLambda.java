/*
 * Composable body that draws a Spacer whose height is Dimens.getMedium_D9Ej5fM(). The typed invoke
 * does the work, and the Object overload unboxes the changed flags and returns Unit.
 */
package docs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.theme.Dimens;

import androidx.compose.ui.Modifier;

public final class DocsPaneSpacerLambda implements Function3 {
  public static final DocsPaneSpacerLambda INSTANCE = new DocsPaneSpacerLambda();

  public final void invoke(k0.e_2 scope, Composer composer, int changed) {
    // Skips when bit 4 of changed is set, bit 0 is clear (for example changed = 16) and the
    // composer allows skipping. changed = 17 or 0 always draws the spacer.
    if ((changed & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      // Trace start and end are each guarded by isTraceInProgress, so no trace event is recorded
      // unless tracing is active.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1530483203, changed, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ComposableSingletons$DocsPaneKt.lambda-1.<anonymous> (DocsPane.kt:47)");
      }
      SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.INSTANCE.getMedium_D9Ej5fM()), composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    invoke((k0.e_2) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
