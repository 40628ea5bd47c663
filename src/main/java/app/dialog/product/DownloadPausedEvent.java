/*
 * OneShotHandler subtype without members; observers identify it solely by its class.
 */
package app.dialog.product;

import app.event.OneShotHandler;

public final class DownloadPausedEvent extends OneShotHandler {}
