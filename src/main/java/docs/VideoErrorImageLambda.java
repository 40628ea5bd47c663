/*
 * Four-argument composable body that shows the docs icon as an Image described as "Video error
 * image". It does not read its scope or state arguments. VideoItemViewLambdas wraps it as lambda2.
 */
package docs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.ui.composables.j0_2;

import app.xml.u_2;

import app.icons.Icons;
import app.icons.Drawables;

public final class VideoErrorImageLambda implements Function4 {
  public static final VideoErrorImageLambda INSTANCE = new VideoErrorImageLambda();

  public final void invoke(j0_2 scope, a8.f_2 state, Composer composer, int changed) {
    // With four arguments, the skip test uses mask 129: bit 7 must be set and bit 0 clear. For
    // example, changed = 128 skips when the composer is skipping, while 129 forces the draw.
    if ((changed & 129) == 128 && ((ComposerImpl) composer).getSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1361235995, changed, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ComposableSingletons$VideoItemViewKt.lambda-2.<anonymous> (VideoItemView.kt:54)");
      }
      ImageKt.Image(u_2.painterResource(Icons.getDocs_icon(Drawables.INSTANCE), composer, 0), "Video error image", null, null, null, 0.0F, null, composer, 48, 124);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object scope, Object state, Object composer, Object changed) {
    invoke((j0_2) scope, (a8.f_2) state, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
