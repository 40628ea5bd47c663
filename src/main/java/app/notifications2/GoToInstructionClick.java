/*
 * A one-field event for a product id. Equality compares only the id, and the hash is the id
 * itself, so equal events hash alike in sets and maps.
 */
package app.notifications2;

public final class GoToInstructionClick implements NotificationEvent {

    public final int productId;

    public GoToInstructionClick(int productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToInstructionClick)) {
            return false;
        }
        GoToInstructionClick goToInstructionClick = (GoToInstructionClick) obj;
        return this.productId == goToInstructionClick.productId;
    }

    public final int getProductId() {
        return this.productId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.productId);
    }

    @Override
    public String toString() {
        // The label reads "OnGoToInstructionClick", not the class name, so log searches must use
        // this text.
        return "OnGoToInstructionClick(productId=" + this.productId + ")";
    }
}
