package app.ralrabex;

import app.norrovik.h3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import i10.v0_2;

import v1.y_2;

import z10.a_2;
import z10.l_2;
import z10.o_2;

/**
 * Restart callback that runs the composable again with the same arguments when only its own group
 * recomposes. Both branches pass the same fields in the same order.
 */
public final class RalraBexUpdateScope implements o_2 {
    // 0 restarts the bottom sheet, any other value the dialog
    public final int index;
    public final int changedFlags;
    public final a_2 onDismiss;
    public final l_2 onSelect;
    public final y_2 modifier;
    public final h3_2 state;
    public final int sheetFlags;

    public RalraBexUpdateScope(h3_2 stateFlow, l_2 onSelect, a_2 onDismiss, y_2 modifier, int changedFlags, int sheetFlags, int index) {
        this.index = index;
        this.state = stateFlow;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.sheetFlags = sheetFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Bit 0 is set so the rerun composes even if every parameter looks unchanged.
                    // The saved flags are used here, not the dirty ones.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The third argument fills the callee's onConfirm slot.
                    RalraBexBottomSheetKt.RalraBexBottomSheet(this.state, this.onSelect, this.onDismiss, this.modifier, composer, updateChangedFlags, this.sheetFlags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    RalraBexDialogKt.RalraBexDialog(this.state, this.onSelect, this.onDismiss, this.modifier, composer, updateChangedFlags, this.sheetFlags);
                    break;
                }
        }
        return v0_2.a;
    }
}
