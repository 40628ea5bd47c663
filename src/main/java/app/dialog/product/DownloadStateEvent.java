/*
 * Carries an OpenAnotherProductDialogResult as the payload of a consumable event for observers.
 */
package app.dialog.product;

import app.event.ConsumableEvent;

public final class DownloadStateEvent extends ConsumableEvent {
    public DownloadStateEvent(OpenAnotherProductDialogResult openAnotherProductDialogResult) {
        super(openAnotherProductDialogResult);
    }
}
