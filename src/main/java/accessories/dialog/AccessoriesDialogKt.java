/*
 * Shows an accessories dialog only while the latest value collected from a state flow reports
 * isShow. The function first builds a dirty word of per-parameter change bits and skips its body
 * when nothing changed and the composer is skipping. Otherwise it collects the flow and passes
 * factory, modifier and a remembered content lambda, which holds factory2, factory3 and the flow,
 * to the dialog call. Ending the restart group registers a callback that carries the original
 * arguments, so this function can be rerun on its own.
 */
package accessories.dialog;

import app.norrovik.StateFlow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import app.ui.buttons2.BiltDialogKt;

import composelambda.ComposeLambdaUtils;

import functions.Factory;

import modifiers.ComposeModifier;
import modifiers.ModifierCompanion;

public abstract class AccessoriesDialogKt {
   public static final void ViewAccessoriesDialog(StateFlow stateFlow, Factory factory, Factory factory2, Factory factory3, ComposeModifier modifier, Composer composer, int i, int i2) {
      stateFlow.getClass();
      factory.getClass();
      factory2.getClass();
      factory3.getClass();
      Composer restartComposer = ((ComposerImpl) composer).startRestartGroup(1390856091);
      // Change flags: per parameter, whether it changed since the last composition.
      int dirty;
      // A set bit in i2 means the argument was omitted, so its field is forced to 3. Otherwise the
      // caller's bits in i are kept, and only when they are 0 does the composer compare the value
      // itself.
      if ((i2 & 1) != 0) {
         dirty = i | 6;
      } else if ((i & 6) == 0) {
         dirty = (((ComposerImpl) restartComposer).changedInstance(stateFlow) ? 4 : 2) | i;
      } else {
         dirty = i;
      }
      if ((i2 & 2) != 0) {
         dirty |= 0x30;
      } else if ((i & 0x30) == 0) {
         dirty |= ((ComposerImpl) restartComposer).changedInstance(factory) ? 32 : 16;
      }
      if ((i2 & 4) != 0) {
         dirty |= 0x180;
      } else if ((i & 0x180) == 0) {
         dirty |= ((ComposerImpl) restartComposer).changedInstance(factory2) ? 256 : 128;
      }
      if ((i2 & 8) != 0) {
         dirty |= 0xc00;
      } else if ((i & 0xc00) == 0) {
         dirty |= ((ComposerImpl) restartComposer).changedInstance(factory3) ? 2048 : 1024;
      }
      int modifierDefault = i2 & 0x10;
      if (modifierDefault != 0) {
         dirty |= 0x6000;
      } else if ((i & 0x6000) == 0) {
         ComposerImpl composerImpl = (ComposerImpl) restartComposer;
         dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
      }
      ComposerImpl composerImpl;
      // Skipping needs bit 0 clear and the low bit of every parameter field set. Unchanged (1) and
      // defaulted (3) set that bit, but changed (2) does not. For example, all unchanged gives
      // 2+16+128+1024+8192 = 9362, a match, while a changed stateFlow puts 4 in its field and the
      // body runs.
      if ((dirty & 0x2493) == 9362 && (composerImpl = (ComposerImpl) restartComposer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = ModifierCompanion.Default;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1390856091, dirty, -1, "com.example.app.client_api.mobile.component.accessories.presentation.dialog.accessories_dialog.ViewAccessoriesDialog (ViewAccessoriesDialog.kt:44)");
         }
         // dirty & 0xe forwards the flow's own change bits to collectAsState, and reading the
         // value makes a new isShow recompose this scope.
         if (((ViewAccessoriesDialogState) SnapshotStateKt.collectAsState(stateFlow, null, restartComposer, dirty & 0xe, 1).getValue()).isShow()) {
            // The shifts move factory's bits (4 to 6) and modifier's bits (13 to 15) into the
            // dialog's first two parameter fields.
            BiltDialogKt.BILTDialog(factory, modifier, null, null, false, false, null, null, null, ComposeLambdaUtils.rememberComposableLambda(883504291, true, new ViewAccessoriesDialog(factory2, factory3, stateFlow), restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x30030000 | dirty >> 9 & 0x70, 476);
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      ScopeUpdateScope scope = ((ComposerImpl) restartComposer).endRestartGroup();
      if (scope != null) {
         ((RecomposeScopeImpl) scope).updateScope(new com.galvelio.mobile.screen.guides.ComposeContentFunction(stateFlow, factory, factory2, factory3, modifier, i, i2));
      }
   }
}
