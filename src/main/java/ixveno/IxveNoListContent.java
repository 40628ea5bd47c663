/*
 * Adapts a padding-aware content slot to the accessories list view. It stores a title, column
 * sizes and three callbacks, and on each composition turns the incoming padding values into a
 * padding modifier and passes everything to IxveNoListView. Only the padding is checked for
 * change, so skipping depends on it alone.
 */
package ixveno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.PaddingKt;

import i0.r1_2;

import i10.v0_2;

import v1.v_2;

import z10.l_2;
import z10.o_2;
import z10.p_2;

// Content lambda that shows the accessories list inside the given padding.
public final class IxveNoListContent implements p_2 {
  public final l_2 onDismiss;
  public final l_2 onSelect;
  public final o_2 onToggle;
  public final String screenTitle;
  public final ColumnSize sizes;

  /**
   * Parameters arrive as title, sizes, onSelect, onToggle, onDismiss, an order that differs from
   * the field declarations.
   */
  public IxveNoListContent(String s, ColumnSize columnsize, l_2 bundlecallback, o_2 binaryfunction, l_2 bundlecallback2) {
    screenTitle = s;
    sizes = columnsize;
    onSelect = bundlecallback;
    onToggle = binaryfunction;
    onDismiss = bundlecallback2;
  }

  @Override
  public Object invoke(Object padding, Object obj, Object obj2) {
    invoke((r1_2) padding, (Composer) obj, ((Number) obj2).intValue());
    return v0_2.a;
  }

  public final void invoke(r1_2 paddingvalues, Composer composer, int changed) {
    // When the low two bits are 0, the padding's change state is unknown, so the composer is
    // asked: 4 marks it changed and 2 unchanged; an equal padding sets 2.
    if ((changed & 6) == 0) {
      changed |= ((ComposerImpl) composer).changed(paddingvalues) ? 4 : 2;
    }
    // Under mask 0x13 the value 18 means padding unchanged (2) plus 0x10 set and 0x01 clear; only
    // then, and while the composer is skipping, is the list view skipped.
    if ((changed & 0x13) == 18) {
      if (((ComposerImpl) composer).getSkipping()) {
        ((ComposerImpl) composer).skipToGroupEnd();
        return;
      }
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          559284206,
          changed,
          -1,
          "com.example.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_list.IxveNoListScreen.<anonymous> (IxveNoListScreen.kt:60)");
    }
    // Passes 0 for both the changed and default masks instead of forwarding this lambda's flags.
    IxveNoListKt.IxveNoListView(
        PaddingKt.padding(v_2.b, paddingvalues),
        screenTitle,
        sizes,
        onSelect,
        onToggle,
        onDismiss,
        composer,
        0,
        0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
