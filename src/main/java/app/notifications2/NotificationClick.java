/*
 * An event value for a click on a notification, holding the notification id and the product id.
 * Two instances are equal only when both ids match.
 */
package app.notifications2;

public final class NotificationClick implements NotificationEvent {
    public final int notificationId;
    public final int productId;

    public NotificationClick(int notificationId, int productId) {
        this.notificationId = notificationId;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationClick)) {
            return false;
        }
        NotificationClick notificationClick = (NotificationClick) obj;
        // Both fields take part, so the same notification with a different product is a different
        // event.
        return this.notificationId == notificationClick.notificationId && this.productId == notificationClick.productId;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the notification id plus the product id. For example,
        // notificationId 2 and productId 5 give 2*31+5 = 67, which stays consistent with equals.
        return Integer.hashCode(this.productId) + (Integer.hashCode(this.notificationId) * 31);
    }

    @Override
    public String toString() {
        return "OnNotificationClick(notificationId=" + this.notificationId + ", productId=" + this.productId + ")";
    }
}
