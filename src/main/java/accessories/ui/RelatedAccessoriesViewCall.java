/*
 * Captures every argument of one RelatedAccessoriesView call, together with its change and default
 * masks, so the same call can be replayed later. A composer supplies only the Composer at invoke
 * time, and the stored values are then passed back to RelatedAccessoriesView in their original
 * order.
 */
package accessories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RelatedAccessoriesViewCall implements Function2 {
    public final v1.y_2 $modifier;
    /**
     * The caller's changed bitmask, saved so the replayed call can rebuild its flags from it.
     */
    public final int $$changed;
    /**
     * The caller's default bitmask, passed through unchanged so parameters left at their defaults
     * stay at their defaults.
     */
    public final int $$default;
    public final Function2 $content;
    public final String $contentDescription;
    public final int $foregroundColor;
    public final int $fontSize;
    public final Function0 $onAction;
    public final Function0 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onItemClick;

    /**
     * The constructor's parameter order matches RelatedAccessoriesView's own, except that the
     * composer is left out.
     */
    public RelatedAccessoriesViewCall(v1.y_2 $modifier, String $contentDescription, int $foregroundColor, int $fontSize, Function0 $onClick, Function1 $onItemClick, Function2 $content, Function1 $onDismiss, Function0 $onAction, int $changed, int $default) {
        this.$modifier = $modifier;
        this.$contentDescription = $contentDescription;
        this.$foregroundColor = $foregroundColor;
        this.$fontSize = $fontSize;
        this.$onClick = $onClick;
        this.$onItemClick = $onItemClick;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onAction = $onAction;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    // Re-invokes RelatedAccessoriesView on recomposition with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets bit 0 before updateChangedFlags runs, so, for example, a captured 6
        // becomes 7 and the replayed call is not skipped as unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RelatedAccessoriesKt.RelatedAccessoriesView(this.$modifier, this.$contentDescription, this.$foregroundColor, this.$fontSize, this.$onClick, this.$onItemClick, this.$content, this.$onDismiss, this.$onAction, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
