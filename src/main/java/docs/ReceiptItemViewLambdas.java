/*
 * Keeps one ComposableLambda over ReceiptIconLambda, built with the same key ReceiptIconLambda
 * passes to traceEventStart, and returns it from the getter.
 */
package docs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ReceiptItemViewLambdas {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1509231547, false, ReceiptIconLambda.INSTANCE);
  public static final ReceiptItemViewLambdas INSTANCE = new ReceiptItemViewLambdas();

  public final Function3 getLambda_1$mobile_ui_release() {
    return lambda1;
  }
}
