/*
 * Draws a spacer whose height is the theme's small dimension, as a composable lambda with no
 * fields that is shared through one instance. The generic invoke casts and unboxes its three
 * arguments and delegates to the typed invoke.
 */
package ixveno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.theme.Dimens;

import androidx.compose.foundation.layout.SizeKt;

import i0.p2_2;

import i10.v0_2;

import l0.u_2;

import v1.v_2;

import z10.p_2;

// Composable lambda drawing a spacer of small height.
public final class AccessoriesListLambda1 implements p_2 {
  /**
   * Single shared instance; the class holds no state, so one object serves every use.
   */
  public static final AccessoriesListLambda1 INSTANCE = new AccessoriesListLambda1();

  @Override
  public Object invoke(Object scope, Object obj, Object obj2) {
    invoke((u_2) scope, (Composer) obj, ((Number) obj2).intValue());
    return v0_2.a;
  }

  public final void invoke(u_2 scope, Composer composer, int changed) {
    // Only when the flags masked with 0x11 equal exactly 16 (0x10 set, 0x01 clear) and the
    // composer reports skipping is the group skipped without drawing.
    if ((changed & 0x11) == 16) {
      if (((ComposerImpl) composer).getSkipping()) {
        ((ComposerImpl) composer).skipToGroupEnd();
        return;
      }
    }
    if (ComposerKt.isTraceInProgress()) {
      // Key 1014374052 is the same key under which ComposableSingletons registers lambda1.
      ComposerKt.traceEventStart(
          1014374052,
          changed,
          -1,
          "com.example.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_list.ComposableSingletons$IxveNoListViewKt.lambda-1.<anonymous> (IxveNoListView.kt:99)");
    }
    p2_2.Spacer(
        SizeKt.height_3ABfNKs(v_2.b, Dimens.instance.getSmall_D9Ej5fM()),
        composer,
        0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
