/*
 * An event value for marking a notification as read, holding the notification id and product id.
 * Two instances are equal only when both ids match.
 */
package app.notifications2;

public final class ReadItemClick implements NotificationEvent {
    public final int notificationId;

    public final int productId;

    public ReadItemClick(int notificationId, int productId) {
        this.notificationId = notificationId;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadItemClick)) {
            return false;
        }
        ReadItemClick readItemClick = (ReadItemClick) obj;
        return this.notificationId == readItemClick.notificationId && this.productId == readItemClick.productId;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the notification id plus the product id. For example,
        // notificationId 4 and productId 7 give 4*31+7 = 131.
        return Integer.hashCode(this.productId) + (Integer.hashCode(this.notificationId) * 31);
    }

    @Override
    public String toString() {
        return "OnReadItemClick(notificationId=" + this.notificationId + ", productId=" + this.productId + ")";
    }
}
