/*
 * A stored call of NotificationsScreen holding every argument of the original call plus its change
 * and default flags. The runtime invokes it when the screen must run again, which replays the same
 * view model and callbacks.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restarts NotificationsScreen when its recompose scope is invalidated. */
public final class NotificationsScreenContent implements Function2 {
    /**
     * The caller's original change flags, not the $dirty computed inside the screen, so
     * comparisons are redone on re-run.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final Function2 $onNotificationAction;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    public final Function1 $onSwipeItem;
    public final Function0 $onBackClick;
    public final NotificationViewModel $viewModel;
    public final Function0 $onHelpClick;
    /**
     * The bits for parameters the caller omitted. They are replayed so the modifier default is
     * applied again.
     */
    public final int $$default;

    public NotificationsScreenContent(Modifier modifier, NotificationViewModel viewModel,
                                      Function0 onBackClick, Function0 onHelpClick,
                                      Function2 onNotificationAction, Function1 onItemClick,
                                      Function0 onRetry, Function1 onSwipeItem,
                                      int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$onBackClick = onBackClick;
        this.$onHelpClick = onHelpClick;
        this.$onNotificationAction = onNotificationAction;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$onSwipeItem = onSwipeItem;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting bit 1 marks the re-run as forced before the flags are adjusted for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        // The arguments must keep NotificationsScreen's parameter order. Several share the same
        // function type, so swapping two of them would still compile but would wire the wrong
        // action.
        NotificationsScreenKt.NotificationsScreen(
                $modifier,
                $viewModel,
                $onBackClick,
                $onHelpClick,
                $onNotificationAction,
                $onItemClick,
                $onRetry,
                $onSwipeItem,
                composer, updateChangedFlags, $$default);
        return Unit.INSTANCE;
    }
}
