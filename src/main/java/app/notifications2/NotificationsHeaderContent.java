/*
 * A stored call of NotificationsHeaderView with the modifier, count and flags from the original
 * call. The runtime invokes it to run the header again with the same arguments.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/* Restarts NotificationsHeaderView when its recompose scope is invalidated. */
public final class NotificationsHeaderContent implements z10.o_2 {
    public final int $count;
    public final int $$changed;
    public final v1.y_2 $modifier;
    public final int $$default;

    public NotificationsHeaderContent(v1.y_2 composeModifier, int count, int changed, int defaultFlags) {
        this.$modifier = composeModifier;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        NotificationsHeaderViewKt.NotificationsHeaderView(
                this.$modifier, this.$count, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return i10.v0_2.a;
    }
}
