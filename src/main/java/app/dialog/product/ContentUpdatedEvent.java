/*
 * Carries an updated Product as the payload of a consumable event.
 */
package app.dialog.product;

import app.event.ConsumableEvent;
import app.product.Product;

public final class ContentUpdatedEvent extends ConsumableEvent {
    public ContentUpdatedEvent(Product product) {
        super(product);
    }
}
