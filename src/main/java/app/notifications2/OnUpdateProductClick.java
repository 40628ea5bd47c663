/*
 * Immutable event carrying a notification id and a product id, with value equality over both. The
 * fields are public and final, and the getters return them unchanged.
 */
package app.notifications2;

public final class OnUpdateProductClick implements NotificationEvent {

    public final int notificationId;
    public final int productId;

    public OnUpdateProductClick(int notificationId, int productId) {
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
        // A null argument fails the instanceof check and returns false, as does an
        // OnViewAccessoriesClick with the same ids.
        if (!(other instanceof OnUpdateProductClick)) {
            return false;
        }
        OnUpdateProductClick that = (OnUpdateProductClick) other;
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
        // Integer.hashCode returns the value itself, so notificationId 3 and productId 5 give
        // (0*31+3)*31+5 = 98.
        result = result * 31 + Integer.hashCode(this.notificationId);
        result = result * 31 + Integer.hashCode(this.productId);
        return result;
    }

    @Override
    public String toString() {
        return "OnUpdateProductClick(notificationId=" + this.notificationId + ", productId=" + this.productId + ")";
    }
}
