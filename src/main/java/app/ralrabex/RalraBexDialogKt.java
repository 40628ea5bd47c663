/*
 * Shows a dialog driven by a StateFlow: RalraBexDialog collects the flow as Compose state and
 * emits BILTDialog, with RalraBexDialogContent as its content, only while the current
 * RalraBexDialogState reports isShow. A dirty bit set records which arguments changed so that
 * recomposition can be skipped, and a RalraBexUpdateScope with index 1 is registered so that a
 * restart calls RalraBexDialog again.
 */
package app.ralrabex;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import app.ui.buttons2.BiltDialogKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RalraBexDialogKt {
    public static final void RalraBexDialog(StateFlow state, Function1 onSelect, Function0 onConfirm, Modifier modifier, Composer composer, int changedFlags, int sheetFlags) {
        // Each getClass() throws NullPointerException on a null state or callback before any
        // composition work begins.
        state.getClass();onSelect.getClass();onConfirm.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ComposerImpl startRestartGroup = (ComposerImpl) composerImpl.startRestartGroup(189673833);
        int dirty = changedFlags;
        // Each parameter owns two bits of dirty: state 1–2, onSelect 4–5, onConfirm 7–8 and
        // modifier 10–11. A bit in sheetFlags marks a parameter as defaulted and sets both of its
        // bits; otherwise, unless the caller already set that slot, the parameter is compared and
        // gets either the changed or the unchanged bit.
        if ((sheetFlags & 1) != 0) {
            dirty |= 6;
        } else if ((changedFlags & 6) == 0) {
            dirty |= startRestartGroup.changedInstance(state) ? 4 : 2;
        }
        if ((sheetFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onSelect) ? 32 : 16;
        }
        if ((sheetFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onConfirm) ? 256 : 128;
        }
        int modifierDefault = sheetFlags & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            // The modifier is compared by equality with changed(), while the other three
            // parameters are compared by reference with changedInstance().
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low bit of each slot, so only four unchanged or defaulted
        // parameters without forcing give 1170. For example, 2|16|128|1024 = 1170 can skip, while
        // a changed onSelect (32 instead of 16) gives 1154 and recomposes.
        if ((dirty & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(189673833, dirty, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.dialog.returning_accessories_dialog.RalraBexDialog (RalraBexDialog.kt:15)");
            }
            State collectAsState = SnapshotStateKt.collectAsState(state, null, startRestartGroup, dirty & 14, 1);
            if (((RalraBexDialogState) collectAsState.getValue()).isShow()) {
                startRestartGroup.startReplaceGroup(-495719506);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> kotlin.Unit.INSTANCE; // ProviderFactory(18): the no-op dismiss
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                Function0 onDismiss = (Function0) rememberedValue;
                startRestartGroup.endReplaceGroup();
                // dirty >> 6 & 112 moves the modifier slot into the second-argument position; for
                // example, a defaulted modifier gives 3072 >> 6 = 48.
                BiltDialogKt.BILTDialog(onDismiss, modifier, null, null, false, false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(701625457, true, new RalraBexDialogContent(onSelect, collectAsState, onConfirm), startRestartGroup, 54), startRestartGroup, (dirty >> 6 & 112) | 0x30036006, 460);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The caller's changedFlags and sheetFlags are stored instead of dirty, so a restart
            // works out the change bits again; the modifier is already Modifier.Companion if it
            // was defaulted.
            RalraBexUpdateScope block = new RalraBexUpdateScope(state, onSelect, onConfirm, modifier, changedFlags, sheetFlags, 1);
            endRestartGroup.updateScope(block);
        }
    }

    public static final RalraBexDialogState _access$RalraBexDialog$lambda$0(State state) {
        return (RalraBexDialogState) state.getValue();
    }
}
