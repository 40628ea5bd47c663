/*
 * Holds two shared ComposableLambda instances for video items: lambda1 over VideoProgressLambda
 * and lambda2 over VideoErrorImageLambda. Each is keyed with the number its body passes to
 * traceEventStart, and the getters return them as Function4.
 */
package docs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function4;

public final class VideoItemViewLambdas {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-485032357, false, VideoProgressLambda.INSTANCE);
  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1361235995, false, VideoErrorImageLambda.INSTANCE);
  public static final VideoItemViewLambdas INSTANCE = new VideoItemViewLambdas();

  public final Function4 getLambda_1$mobile_ui_release() {
    return lambda1;
  }

  public final Function4 getLambda_2$mobile_ui_release() {
    return lambda2;
  }
}
