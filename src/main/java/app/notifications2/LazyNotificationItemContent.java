/*
 * Renders one row of a lazy notification list. Given an item index, it fetches the
 * NotificationItemState from the captured list and draws it with DraggableNotificationItemView.
 * The click handler and the long-press adapter are remembered in the composition, so they are
 * rebuilt only when their inputs change. The other callbacks are passed straight through.
 */
package app.notifications2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyNotificationItemContent implements Function4 {
    public final List $items;
    public final Function2 $onRead;
    public final Function2 $onOpen;
    public final Function1 $onDismiss;
    public final Function1 $onLongPress;
    public final Function2 $onAction;
    public final Function3 $itemFooter;
    public final Function2 $onSwipe;

    public LazyNotificationItemContent(List list, Function2 onRead, Function2 onOpen, Function1 onDismiss, Function1 onLongPress, Function2 onAction, Function3 itemFooter, Function2 onSwipe) {
        this.$items = list;
        this.$onRead = onRead;
        this.$onOpen = onOpen;
        this.$onDismiss = onDismiss;
        this.$onLongPress = onLongPress;
        this.$onAction = onAction;
        this.$itemFooter = itemFooter;
        this.$onSwipe = onSwipe;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        Object rememberedValue;
        Object rememberedValue2;
        // When the caller has not already reported whether the scope changed (bits 2 and 4 clear),
        // the composer is asked. The result is recorded as 4 for changed or 2 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // The same check runs for the index slot under mask 48: 32 means changed and 16 means
        // unchanged.
        if ((i2 & 48) == 0) {
            i3 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // The body may be skipped only when i3 & 147 equals 146, that is, bits 2, 16 and 128 set
        // and bit 1 clear. For example, i3 = 18 (both inputs unchanged) gives 18, so the row still
        // runs unless the caller also passed bit 128.
        boolean shouldRun = (i3 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index from the lazy list must be a valid position in $items, and the element
            // must be a NotificationItemState.
            NotificationItemState notificationItemState = (NotificationItemState) this.$items.get(i);
            composerImpl.startReplaceGroup(-251343505);
            // The click handler is rebuilt when the item or any of the three callbacks it captures
            // has changed. It is also built when the slot still holds the empty marker, as on
            // first composition.
            boolean changed = composerImpl.changed(notificationItemState) | composerImpl.changed(this.$onRead) | composerImpl.changed(this.$onOpen) | composerImpl.changed(this.$onDismiss);
            rememberedValue = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (changed || rememberedValue == companion.getEmpty()) {
                rememberedValue = new NotificationItemClickHandler(notificationItemState, this.$onRead, this.$onOpen, this.$onDismiss);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function2 notificationItemClickHandler = (Function2) rememberedValue;
            // The long-press adapter captures only $onLongPress, so it is keyed on that alone.
            boolean changed2 = composerImpl.changed(this.$onLongPress);
            rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new IntLambdaAdapter(this.$onLongPress);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 intLambdaAdapter = (Function1) rememberedValue2;
            DraggableNotificationItemViewKt.DraggableNotificationItemView(null, notificationItemState, notificationItemClickHandler, intLambdaAdapter, this.$onAction, this.$itemFooter, this.$onSwipe, composerImpl, 0, 1);
            // This closes the replace group opened before the item was read, so groups stay
            // balanced whenever the body runs.
            composerImpl.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // On the skipped path the body is not run, and the composer moves past this row's group.
        composerImpl.skipToGroupEnd();
    }
}
