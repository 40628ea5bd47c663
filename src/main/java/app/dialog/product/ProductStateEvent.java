/*
 * Carries a ButtonAction as the payload of a consumable event.
 */
package app.dialog.product;

import app.di2.ButtonAction;
import app.event.ConsumableEvent;

public final class ProductStateEvent extends ConsumableEvent {
    public ProductStateEvent(ButtonAction buttonAction) {
        super(buttonAction);
    }
}
