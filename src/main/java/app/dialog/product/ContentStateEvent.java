/*
 * Carries a ProductInfo as the payload of a consumable event.
 */
package app.dialog.product;

import app.event.ConsumableEvent;

public final class ContentStateEvent extends ConsumableEvent {
    public ContentStateEvent(ProductInfo productInfo) {
        super(productInfo);
    }
}
