/*
 * Restarts the feedback bottom sheet when Compose recomposes. It captures the sheet's modifier,
 * flag, callbacks and changed flags. Each invoke calls SupportThemeBottomSheet again with those
 * values and the composer it is given.
 */
package feedback2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FeedbackScreenContentFunction implements Function2 {
    public final boolean flag;
    public final Function0<Unit> onClose;
    public final Function1 onNavigate;
    public final Modifier modifier;
    public final int changedFlags;
    public FeedbackScreenContentFunction(
            Modifier modifier, boolean flag, Function1 onNavigate, Function0<Unit> onClose, int _changedFlags
    ) {
        this.modifier = modifier;
        this.flag = flag;
        this.onNavigate = onNavigate;
        this.onClose = onClose;
        this.changedFlags = _changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer)changed).getClass();
        // The stored flags, with bit 1 set, pass through updateChangedFlags; the caller's changed
        // argument is only null-checked and otherwise not used.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FeedbackPaneKt.SupportThemeBottomSheet(
                this.modifier, this.flag, this.onNavigate, this.onClose,
                comp, newChangedFlags
        );
        return Unit.INSTANCE;
    }
}
