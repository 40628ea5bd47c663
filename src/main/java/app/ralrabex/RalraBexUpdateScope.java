/*
 * Restarts a composable when its scope is invalidated: invoke calls RalraBexBottomSheet for index
 * 0 and RalraBexDialog for any other index, passing the arguments stored at construction together
 * with the composer it receives, and then returns Unit. The third callback is kept in onDismiss,
 * and RalraBexDialog passes its onConfirm in that position.
 */
package app.ralrabex;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RalraBexUpdateScope implements Function2 {
    // 0 restarts the bottom sheet, any other value the dialog
    public final int index;
    /**
     * The flags the caller first passed are kept so that the restart begins from the same change
     * and default information.
     */
    public final int changedFlags;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final StateFlow state;
    public final int sheetFlags;

    public RalraBexUpdateScope(StateFlow stateFlow, Function1 onSelect, Function0 onDismiss, Modifier modifier, int changedFlags, int sheetFlags, int index) {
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
                    // Bit 0, which the skip tests check, is set before updateChangedFlags so that
                    // the restarted call is forced; for example, 1170 | 1 = 1171 no longer passes
                    // a test for 1170.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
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
        return Unit.INSTANCE;
    }
}
