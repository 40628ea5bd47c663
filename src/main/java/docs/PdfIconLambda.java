/*
 * Composable body that shows the icon from Icons.getDocs_icon as an Image described as "Pdf icon".
 * PdfItemViewLambdas wraps it in a shared ComposableLambda.
 */
package docs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.xml.u_2;

import app.icons.Icons;
import app.icons.Drawables;

public final class PdfIconLambda implements Function3 {
  public static final PdfIconLambda INSTANCE = new PdfIconLambda();

  public final void invoke(i0.c0_2 scope, Composer composer, int changed) {
    // Skips only when changed has bit 4 set and bit 0 clear (for example 16) and the composer
    // reports it may skip; otherwise the image is drawn.
    if ((changed & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1774284683, changed, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ComposableSingletons$PdfItemViewKt.lambda-1.<anonymous> (PdfItemView.kt:28)");
      }
      // Only the painter and content description are supplied; the other Image parameters are
      // passed as null or zero along with the composer flags.
      ImageKt.Image(u_2.painterResource(Icons.getDocs_icon(Drawables.INSTANCE), composer, 0), "Pdf icon", null, null, null, 0.0F, null, composer, 48, 124);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    invoke((i0.c0_2) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
