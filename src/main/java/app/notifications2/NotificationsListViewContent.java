/*
 * Captures every argument of one NotificationsListView call, so the composer can run the same call
 * again with a new Composer. invoke ignores its Integer argument and sets bit 1 in the saved
 * $$changed word before passing it through updateChangedFlags. $$default is forwarded unchanged,
 * so parameters left to their defaults stay defaulted on each rerun.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotificationsListViewContent implements Function2 {
    public final v1.y_2 $state;
    public final List $notifications;
    public final Function2 $onItemClick;
    public final Function2 $onItemSwipe;
    public final Function1 $onTryAgain;
    public final Function1 $onRefresh;
    public final Function2 $emptyContent;
    public final Function3 $bottomBar;
    public final Function2 $header;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments follow NotificationsListView's order, except that the two flag words come last: i
     * for changed and i2 for default.
     */
    public NotificationsListViewContent(v1.y_2 composeModifier, List list, Function2 onItemClick, Function2 onItemSwipe, Function1 onTryAgain, Function1 onRefresh, Function2 emptyContent, Function3 bottomBar, Function2 header, int i, int i2) {
        this.$state = composeModifier;
        this.$notifications = list;
        this.$onItemClick = onItemClick;
        this.$onItemSwipe = onItemSwipe;
        this.$onTryAgain = onTryAgain;
        this.$onRefresh = onRefresh;
        this.$emptyContent = emptyContent;
        this.$bottomBar = bottomBar;
        this.$header = header;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a saved $$changed of 6 becomes 7 before updateChangedFlags adjusts it. A
        // null Integer argument throws on the unboxing just above.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Every captured value is passed in the order NotificationsListView takes them, followed
        // by the flag words.
        NotificationsListViewKt.NotificationsListView(this.$state, this.$notifications, this.$onItemClick, this.$onItemSwipe, this.$onTryAgain, this.$onRefresh, this.$emptyContent, this.$bottomBar, this.$header, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
