/*
 * Member-less OneShotHandler subtype; its class alone carries the meaning to observers.
 */
package app.dialog.product;

import app.event.OneShotHandler;

public final class DownloadFailedEvent extends OneShotHandler {}
