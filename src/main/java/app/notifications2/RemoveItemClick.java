/*
 * An event value for removing a notification, holding the notification id, product id and product
 * version. All three must match for equality, so the same item with another version counts as a
 * different event.
 */
package app.notifications2;

public final class RemoveItemClick implements NotificationEvent {
    public final int notificationId;
    public final int productId;

    public final int productVersion;

    public RemoveItemClick(int notificationId, int productId, int productVersion) {
        this.notificationId = notificationId;
        this.productId = productId;
        this.productVersion = productVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveItemClick)) {
            return false;
        }
        RemoveItemClick removeItemClick = (RemoveItemClick) obj;
        return this.notificationId == removeItemClick.notificationId && this.productId == removeItemClick.productId && this.productVersion == removeItemClick.productVersion;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order as (notificationId*31 + productId)*31 +
        // productVersion. For example, 1, 2, 3 give (31+2)*31+3 = 1026.
        return Integer.hashCode(this.productVersion) + (Integer.hashCode(this.productId) + Integer.hashCode(this.notificationId) * 31) * 31;
    }

    @Override
    public String toString() {
        return "OnRemoveItemClick(notificationId=" + this.notificationId + ", productId=" + this.productId
                + ", productVersion=" + this.productVersion + ")";
    }
}
