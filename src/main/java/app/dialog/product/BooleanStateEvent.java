/*
 * Wraps a boolean, boxed as a Boolean, as a consumable event payload.
 */
package app.dialog.product;

import app.event.ConsumableEvent;

/**
 * Consumable event whose payload is the boxed boolean passed in.
 */
public final class BooleanStateEvent extends ConsumableEvent {
    public BooleanStateEvent(boolean state) {
        super(Boolean.valueOf(state));
    }
}
