/*
 * OneShotHandler subtype with no members; only its class distinguishes it from other events.
 */
package app.dialog.product;

import app.event.OneShotHandler;

public final class DownloadCompletedEvent extends OneShotHandler {}
