/*
 * Holds two composable lambdas that are created once when the class loads, each wrapping one of
 * the spacer item bodies. Getters typed as Function3 hand them out so callers can use them as
 * lazy-list item content.
 */
package app.accessories.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
   @NotNull
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   @NotNull
   public static final ComposableLambda lambda1;
   @NotNull
   public static final ComposableLambda lambda2;

   static {
      // Each key here matches the key the wrapped lambda passes to its own trace start call, for
      // example this one and SpacerLambda1.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-2130061611, false, SpacerLambda1.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-20536834, false, SpacerLambda2.INSTANCE);
   }

   @NotNull
   public final Function3 getLambda_1$presentation_release() {
      return lambda1;
   }

   @NotNull
   public final Function3 getLambda_2$presentation_release() {
      return lambda2;
   }
}
