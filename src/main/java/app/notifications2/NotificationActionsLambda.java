/*
 * Restart function for four small composables. When called with a Composer and an Integer, it
 * calls again the composable chosen by kind, with the captured state and callback. The saved
 * $$changed word gets bit 1 set before it goes through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationActionsLambda implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int kind;
    public final v1.y_2 $state;
    public final Function0 $onTryAgain;
    public final int $$changed;

    /**
     * Argument i is stored as the changed-flags word and i2 as the kind. The v1.y_2 value is kept
     * as $state.
     */
    public NotificationActionsLambda(v1.y_2 composeModifier, Function0 onTryAgain, int i, int i2) {
        this.kind = i2;
        this.$state = composeModifier;
        this.$onTryAgain = onTryAgain;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Kinds 0 and 1 draw the read and remove actions. Kind 2 draws the empty-screen primary
        // button, and every other value draws the secondary button.
        switch (i) {
            case 0:
                // The Integer itself is not used, but a null one throws here during unboxing.
                num.intValue();
                DraggableNotificationItemViewKt.ReadAction(this.$state, this.$onTryAgain, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                DraggableNotificationItemViewKt.RemoveAction(this.$state, this.$onTryAgain, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                // getClass only throws on a null Integer. Otherwise the value is ignored, as in
                // the branches above.
                num.getClass();
                NotificationActionsKt.notificationEmptyPrimaryButton(this.$state, this.$onTryAgain, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                NotificationActionsKt.notificationEmptySecondaryButton(this.$state, this.$onTryAgain, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
