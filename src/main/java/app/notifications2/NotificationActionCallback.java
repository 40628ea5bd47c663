/*
 * A no-argument callback bound to one item and one two-argument action. The ids are fetched from
 * the item each time it is invoked, so a changed item is reflected without rebuilding the
 * callback. Both branches of the switch behave the same for every value of kind.
 */
package app.notifications2;

/* Passes the item's notification and product ids to the action. */
public final class NotificationActionCallback implements z10.a_2 {

    public final NotificationItemState item;
    public final z10.o_2 action;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer notificationId = item.getNotificationId();
                Integer productId = item.getProductId();
                // The boxed ids are forwarded without a null check, in the order notification id
                // first, then product id, which the receiving action must expect.
                action.invoke(notificationId, productId);
                break;
            }
            default: {
                Integer notificationId = item.getNotificationId();
                Integer productId = item.getProductId();
                action.invoke(notificationId, productId);
                break;
            }
        }
        return i10.v0_2.a;
    }

    public NotificationActionCallback(z10.o_2 action, NotificationItemState item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }
}
