/*
 * Draws a spacer of the theme's small height as a composable lambda with no fields, reached
 * through one shared instance. The generic invoke casts its arguments and hands them to the typed
 * invoke.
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
public final class AccessoriesListLambda2 implements p_2 {
  /**
   * One instance suffices because the class keeps no fields.
   */
  public static final AccessoriesListLambda2 INSTANCE = new AccessoriesListLambda2();

  @Override
  public Object invoke(Object scope, Object obj, Object obj2) {
    invoke((u_2) scope, (Composer) obj, ((Number) obj2).intValue());
    return v0_2.a;
  }

  public final void invoke(u_2 scope, Composer composer, int changed) {
    // The spacer is skipped only if the flags masked with 0x11 are exactly 16 and the composer is
    // currently skipping.
    if ((changed & 0x11) == 16) {
      if (((ComposerImpl) composer).getSkipping()) {
        ((ComposerImpl) composer).skipToGroupEnd();
        return;
      }
    }
    if (ComposerKt.isTraceInProgress()) {
      // Key -628979557 matches the key used for lambda2 in ComposableSingletons.
      ComposerKt.traceEventStart(
          -628979557,
          changed,
          -1,
          "com.example.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_list.ComposableSingletons$IxveNoListViewKt.lambda-2.<anonymous> (IxveNoListView.kt:129)");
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
