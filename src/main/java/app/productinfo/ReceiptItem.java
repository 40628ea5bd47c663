/*
 * Card state holding a flag for whether a receipt is present. The flag is set at construction and
 * can be changed later through the setter.
 */
package app.productinfo;

public final class ReceiptItem extends BaseFbaCardState {

    public boolean hasReceipt;

    public ReceiptItem(boolean hasReceipt) {
        super();
        this.hasReceipt = hasReceipt;
    }

    public final boolean getHasReceipt() {
        return this.hasReceipt;
    }

    public final void setHasReceipt(boolean hasReceipt) {
        this.hasReceipt = hasReceipt;
    }
}
