/*
 * Keeps the two spacer lambdas as static composable-lambda instances, created once when the class
 * loads, each under the same key that its lambda uses for tracing. The getters return them typed
 * as p_2.
 */
package ixveno;

import q1.b_2;

import q1.g_2;

import z10.p_2;

public final class ComposableSingletons {
  public static final b_2 lambda1;
  public static final b_2 lambda2;
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();

  static {
    // Keys must stay equal to the trace keys in AccessoriesListLambda1 and AccessoriesListLambda2.
    lambda1 =
        g_2.composableLambdaInstance(
            1014374052, false, AccessoriesListLambda1.INSTANCE);
    lambda2 =
        g_2.composableLambdaInstance(-628979557, false, AccessoriesListLambda2.INSTANCE);
  }

  public final p_2 getLambda_1$presentation_release() {
    return lambda1;
  }

  public final p_2 getLambda_2$presentation_release() {
    return lambda2;
  }
}
