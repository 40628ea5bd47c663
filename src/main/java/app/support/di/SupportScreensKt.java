/*
 * Composable that renders the support main pane. It collects the view model's state flow, takes
 * the item list from it and hands that list, together with the click callback, to the list pane.
 * Change-flag bookkeeping decides whether the body runs or the group is skipped. A restart object
 * is then registered so the pane can be recomposed with the same arguments.
 */
package app.support.di;

import androidx.compose.foundation.lazy.layout.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import app.support3.BiltSupportState;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class SupportScreensKt {
  public static final void BiltSupportMainPane(Modifier composeModifier, SupportViewModel supportViewModel, Function1 function1, Composer composer, int changed, int defaults) {
    Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(-1095545571);
    // Change flags: two bits per parameter, bit 0 forces execution.
    int defaultModifier = defaults & 1;
    int dirty;
    if (defaultModifier != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      // Each parameter owns two flag bits, where the higher one means changed and the lower one
      // means unchanged: 4/2 for the modifier, 32/16 for the view model and 256/128 for the
      // callback.
      dirty = (((ComposerImpl) startRestartGroup).changed(composeModifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= ((ComposerImpl) startRestartGroup).changedInstance(supportViewModel) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= ((ComposerImpl) startRestartGroup).changedInstance(function1) ? 256 : 128;
    }
    // Mask 147 covers bit 0 plus the unchanged bit of each of the three parameters. A result of
    // 146 means all three are unchanged and execution is not forced, so the body may be skipped.
    boolean shouldRun = (dirty & 147) != 146;
    int force = dirty & 1;
    ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
    Modifier composeModifier2;
    if (composerImpl.shouldExecute(shouldRun, force)) {
      if (defaultModifier != 0) {
        composeModifier2 = Modifier.Companion;
      } else {
        composeModifier2 = composeModifier;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1095545571, dirty, -1, "com.galvelio.mobile.features.bilt_support.main.BiltSupportMainPane (BiltSupportMainPane.kt:20)");
      }
      // Mask 0x38e forwards only the modifier and callback flag bits and clears the view-model
      // bits, because the list pane's second argument is the item list rather than the view model.
      BiltSupportListPaneKt.BiltSupportListPane(composeModifier2, ((BiltSupportState) SnapshotStateKt.collectAsState(supportViewModel.getState(), null, composerImpl, 0, 1).getValue()).getItems(), function1, composerImpl, dirty & 0x38e, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composerImpl.skipToGroupEnd();
      composeModifier2 = composeModifier;
    }
    ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
    // The restart scope is null when nothing in this group can trigger recomposition. Otherwise it
    // receives a new restart object built from the original flags, modifier and arguments.
    if (endRestartGroup != null) {
      ((RecomposeScopeImpl) endRestartGroup).updateScope(new z0_2(changed, composeModifier2, defaults, supportViewModel, 23, function1));
    }
  }
}
