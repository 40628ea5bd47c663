/*
 * Restart lambda shared by two composables that take only a Modifier and change flags: kind 0
 * repeats BottomSheetKt.draggableIndicator, and any other kind repeats BoxKt.Box.
 */
package app.bottomsheet;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final int changed;

    /**
     * Argument order differs from field order: the second argument becomes the change flags and
     * the third the kind.
     */
    public BoxContentLambda(Modifier modifier, int res, int checked) {
        this.kind = checked;
        this.modifier = modifier;
        this.changed = res;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int res = this.kind;
        Composer p0Composer = (Composer) p0;
        Integer p1Integer = (Integer) p1;
        switch (res) {
            case 0:
                // Throws NullPointerException when the Integer argument is null; its value is
                // otherwise unused.
                p1Integer.getClass();
                int resNew = this.changed;
                // Bit 0 forces the restarted indicator to recompose rather than skip.
                resNew |= 1;
                resNew = RecomposeScopeImplKt.updateChangedFlags(resNew);
                BottomSheetKt.draggableIndicator(this.modifier, p0Composer, resNew);
                break;

            default:
                p1Integer.intValue();
                resNew = this.changed;
                resNew |= 1;
                resNew = RecomposeScopeImplKt.updateChangedFlags(resNew);
                BoxKt.Box(this.modifier, p0Composer, resNew);
        }
        return Unit.INSTANCE;
    }
}
