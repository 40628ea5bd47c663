/*
 * Restart lambda for the bottom sheet composable: it captures every argument of one
 * BottomSheetKt.BILTBottomSheet call together with its change and default flags, and when Compose
 * invokes it with a Composer it repeats that call. The captured values are never altered, so each
 * recomposition through this object passes the same arguments as the call that created it.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetContent implements Function2 {

    public final Modifier modifier;
    public final boolean showDragHandle;
    public final boolean skipPartiallyExpanded;
    public final boolean dismissOnOutsideTap;
    public final Colors colors;
    public final CornerRadius cornerRadius;
    public final boolean allowSwipeDismiss;
    public final boolean fullHeight;
    public final String title;
    public final String subtitle;
    public final Function0 onDismiss;
    public final Function3 content;
    /**
     * Change bits for the first parameter group; invoke adds the lowest bit before passing them
     * on.
     */
    public final int changed;
    public final int changedNext;
    /**
     * Marks which parameters took their defaults; handed back unchanged on every restart.
     */
    public final int defaultFlags;

    public BottomSheetContent(Modifier modifier, boolean showDragHandle, boolean skipPartiallyExpanded,
                              boolean dismissOnOutsideTap, Colors colors, CornerRadius cornerRadius,
                              boolean allowSwipeDismiss, boolean fullHeight, String title, String subtitle,
                              Function0 onDismiss, Function3 content, int changed, int changedNext,
                              int defaultFlags) {
        this.modifier = modifier;
        this.showDragHandle = showDragHandle;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.dismissOnOutsideTap = dismissOnOutsideTap;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.allowSwipeDismiss = allowSwipeDismiss;
        this.fullHeight = fullHeight;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.changedNext = changedNext;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer p0Composer = (Composer) p0;
        // Setting bit 0 asks Compose to treat the call as forced so its body is not skipped;
        // updateChangedFlags then turns the stored bits into the form a restarted call expects.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ((Integer) p1).intValue();
        // changedNext gets no forced bit because that bit belongs only to the first flag word; the
        // Integer argument above is unboxed but its value is unused.
        int changedNewNext = RecomposeScopeImplKt.updateChangedFlags(this.changedNext);
        BottomSheetKt.BILTBottomSheet(this.modifier, this.showDragHandle, this.skipPartiallyExpanded,
                this.dismissOnOutsideTap, this.colors, this.cornerRadius, this.allowSwipeDismiss,
                this.fullHeight, this.title, this.subtitle, this.onDismiss, this.content,
                p0Composer, changed, changedNewNext, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
