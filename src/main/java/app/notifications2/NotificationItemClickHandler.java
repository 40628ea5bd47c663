/*
 * Routes a two-int click on a notification row to one of three callbacks, chosen by the ordinal of
 * the row's notification type.
 */
package app.notifications2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationItemClickHandler implements Function2 {
    public final NotificationItemState $notification;
    public final Function2 $onRead;
    public final Function2 $onOpen;
    public final Function1 $onDismiss;

    public NotificationItemClickHandler(NotificationItemState notificationItemState, Function2 onRead, Function2 onOpen, Function1 onDismiss) {
        this.$notification = notificationItemState;
        this.$onRead = onRead;
        this.$onOpen = onOpen;
        this.$onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both boxed arguments must be non-null Numbers. They are narrowed to int before routing.
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i, int i2) {
        // Ordinal 0 opens with both ints, 1 dismisses with only the second, and 2 marks as read
        // with both. For example, ordinal 1 with (3, 7) calls $onDismiss(7).
        int ordinal = this.$notification.getNotificationTypeUiState().ordinal();
        if (ordinal == 0) {
            this.$onOpen.invoke(Integer.valueOf(i), Integer.valueOf(i2));
            return;
        }
        if (ordinal == 1) {
            this.$onDismiss.invoke(Integer.valueOf(i2));
        } else if (ordinal != 2) {
            // Any ordinal above 2 reaches DispatchAdapter.throwUnsupported, and no callback runs.
            anim.core.DispatchAdapter.throwUnsupported();
        } else {
            this.$onRead.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
    }
}
