package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/* Restarts NotificationsScreen when its recompose scope is invalidated. */
public final class NotificationsScreenContent implements z10.o_2 {
    public final int $$changed;
    public final v1.y_2 $modifier;
    public final z10.o_2 $onNotificationAction;
    public final z10.l_2 $onItemClick;
    public final z10.a_2 $onRetry;
    public final z10.l_2 $onSwipeItem;
    public final z10.a_2 $onBackClick;
    public final NotificationViewModel $viewModel;
    public final z10.a_2 $onHelpClick;
    public final int $$default;

    /**
     * Holds every argument of the original call so a restart repeats it with the same values and
     * $$default.
     */
    public NotificationsScreenContent(v1.y_2 modifier, NotificationViewModel viewModel,
                                      z10.a_2 onBackClick, z10.a_2 onHelpClick,
                                      z10.o_2 onNotificationAction, z10.l_2 onItemClick,
                                      z10.a_2 onRetry, z10.l_2 onSwipeItem,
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

    /**
     * Called when this screen's recompose scope is invalidated. The changed argument passed in
     * does not shape the call.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting bit 0 forces the restarted call to run its body instead of skipping on unchanged
        // parameters.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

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
        return i10.v0_2.a;
    }
}
