/*
 * Composable body that shows the icon from Icons.getIc_receipt as an Image described as "Receipt
 * icon". ReceiptItemViewLambdas wraps it in a shared ComposableLambda.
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

public final class ReceiptIconLambda implements Function3 {
  public static final ReceiptIconLambda INSTANCE = new ReceiptIconLambda();

  public final void invoke(i0.c0_2 scope, Composer composer, int changed) {
    // Skips only when changed has bit 4 set and bit 0 clear (for example 16) and the composer
    // allows skipping; a value such as 17 forces the draw.
    if ((changed & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1509231547, changed, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ComposableSingletons$ReceiptItemViewKt.lambda-1.<anonymous> (ReceiptItemView.kt:28)");
      }
      // Only the painter and content description are supplied; the remaining Image parameters are
      // passed as null or zero together with the composer flags.
      ImageKt.Image(u_2.painterResource(Icons.getIc_receipt(Drawables.INSTANCE), composer, 0), "Receipt icon", null, null, null, 0.0F, null, composer, 48, 124);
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
