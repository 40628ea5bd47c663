/*
 * Holds one composable lambda, built once at class load from ComposableLambdaFactory index 0 under
 * key 1938077476, and returns it from a getter.
 */
package app.ui.composables;

import z10.p_2;

public final class CoilImageSingletons {
	public static final CoilImageSingletons instance = new CoilImageSingletons();
	public static final q1.b_2 composableLambda = q1.g_2.composableLambdaInstance(1938077476, false, new ComposableLambdaFactory(0));

	public final p_2 getLambda$1938077476$coil_compose_core_release() {
		return composableLambda;
	}
}
