/*
 * Four-argument composable body that calls fb_2.CircularProgressIndicator_LxG7B9w with a modifier
 * sized to 30 dp and zero values for the other arguments. It does not read its scope or state.
 */
package docs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.SizeKt;

import g1.fb_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.ui.composables.j0_2;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Modifier;

public final class VideoProgressLambda implements Function4 {
  public static final VideoProgressLambda INSTANCE = new VideoProgressLambda();

  public final void invoke(j0_2 scope, a8.g_2 state, Composer composer, int changed) {
    // Skips only when bit 7 of changed is set and bit 0 is clear (for example 128) and the
    // composer allows skipping.
    if ((changed & 129) == 128 && ((ComposerImpl) composer).getSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-485032357, changed, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ComposableSingletons$VideoItemViewKt.lambda-1.<anonymous> (VideoItemView.kt:49)");
      }
      // Dp.constructor_impl wraps the float 30 as a Dp for SizeKt.size_3ABfNKs, giving the
      // indicator a 30 dp square.
      fb_2.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 30)), 0L, 0.0F, 0L, 0, composer, 6, 30);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object scope, Object state, Object composer, Object changed) {
    invoke((j0_2) scope, (a8.g_2) state, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
