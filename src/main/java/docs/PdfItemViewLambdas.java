/*
 * Keeps one ComposableLambda over PdfIconLambda, created with the same key PdfIconLambda passes to
 * traceEventStart, and returns it from the getter.
 */
package docs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class PdfItemViewLambdas {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1774284683, false, PdfIconLambda.INSTANCE);
  public static final PdfItemViewLambdas INSTANCE = new PdfItemViewLambdas();

  public final Function3 getLambda_1$mobile_ui_release() {
    return lambda1;
  }
}
