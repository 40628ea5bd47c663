/*
 * Holds one shared ComposableLambda wrapping DocsPaneSpacerLambda, keyed by the same number that
 * DocsPaneSpacerLambda passes when tracing, and returns it from a getter.
 */
package docs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class DocsPaneLambdas {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1530483203, false, DocsPaneSpacerLambda.INSTANCE);
  public static final DocsPaneLambdas INSTANCE = new DocsPaneLambdas();

  public final Function3 getLambda_1$mobile_ui_release() {
    return lambda1;
  }
}
