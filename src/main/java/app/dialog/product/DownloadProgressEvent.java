/*
 * Carries a DownloadProgress as the payload of a consumable event.
 */
package app.dialog.product;

import app.event.ConsumableEvent;

public final class DownloadProgressEvent extends ConsumableEvent {
    public DownloadProgressEvent(DownloadProgress downloadProgress) {
        super(downloadProgress);
    }
}
