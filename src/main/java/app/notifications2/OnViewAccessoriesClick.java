/*
 * Immutable event carrying a notification id and a product id. Equality compares both fields and
 * holds only between instances of this class.
 */
package app.notifications2;

public final class OnViewAccessoriesClick implements NotificationEvent {

    public final int notificationId;
    public final int productId;

    public OnViewAccessoriesClick(int notificationId, int productId) {
        this.notificationId = notificationId;
        this.productId = productId;
    }

    public final int getNotificationId() {
        return notificationId;
    }

    public final int getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An OnUpdateProductClick with the same ids is not equal to this event, even though its
        // hash is the same.
        if (!(other instanceof OnViewAccessoriesClick)) {
            return false;
        }
        OnViewAccessoriesClick that = (OnViewAccessoriesClick) other;
        if (this.notificationId != that.notificationId) {
            return false;
        }
        if (this.productId != that.productId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For notificationId 2 and productId 7 the hash is (0*31+2)*31+7 = 69. This matches the
        // OnUpdateProductClick formula exactly.
        result = result * 31 + Integer.hashCode(this.notificationId);
        result = result * 31 + Integer.hashCode(this.productId);
        return result;
    }

    @Override
    public String toString() {
        return "OnViewAccessoriesClick(notificationId=" + this.notificationId + ", productId=" + this.productId + ")";
    }
}
