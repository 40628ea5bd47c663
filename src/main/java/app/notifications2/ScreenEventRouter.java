/*
 * Turns a two-int callback into a screen event on NotificationViewModel. Kind 0 sends
 * OnUpdateProductClick and any other kind sends ReadItemClick, both built from the two ints in
 * call order.
 */
package app.notifications2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenEventRouter implements Function2 {
    // Selects which screen event invoke() sends.
    public final int kind;
    public final NotificationViewModel target;

    /**
     * Kind is fixed at construction, so each instance always sends the same event type.
     */
    public ScreenEventRouter(NotificationViewModel notificationViewModel, int kind) {
        this.kind = kind;
        this.target = notificationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments must be non-null Integers, or the casts and unboxing throw.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        // For example, kind 1 called with (2, 5) sends ReadItemClick(2, 5).
        switch (kind) {
            case 0: {
                OnUpdateProductClick updateProductClick = new OnUpdateProductClick(first, second);
                this.target.onScreenEvent(updateProductClick);
                break;
            }
            default: {
                ReadItemClick readItemClick = new ReadItemClick(first, second);
                this.target.onScreenEvent(readItemClick);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
