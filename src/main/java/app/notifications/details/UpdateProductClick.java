/*
 * Value-style action carrying a notification id and a product id. Two instances are equal exactly
 * when both ids match, and only the product id is exposed through a getter.
 */
package app.notifications.details;

public final class UpdateProductClick implements ProductDTOCompanion {
    public final int notificationId;
    public final int productId;

    public UpdateProductClick(int notificationId, int productId) {
        this.notificationId = notificationId;
        this.productId = productId;
    }

    public final int getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateProductClick)) {
            return false;
        }
        UpdateProductClick updateProductClick = (UpdateProductClick)object;
        if (this.notificationId != updateProductClick.notificationId) {
            return false;
        }
        return this.productId == updateProductClick.productId;
    }

    public int hashCode() {
        // Combines both ids as productId + 31 * notificationId, consistent with equals;
        // notificationId 2 and productId 5 give 5 + 62 = 67.
        return Integer.hashCode(this.productId) + (Integer.hashCode(this.notificationId) * 31);
    }

    public String toString() {
        return "OnUpdateProductClick(notificationId=" + this.notificationId + ", productId=" + this.productId + ")";
    }
}
