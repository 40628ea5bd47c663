/*
 * Turns each download event that reaches onStateChanged into one call on the DownloadCallback, and
 * the event's runtime type picks which call. The key and map go to StateObserver, which drops any
 * event the transition check rejects before it can arrive here. An event of a type not handled
 * below is only logged at debug level.
 */
package app.download;

import java.util.Map;

import app.download4.DownloadCallback;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.download5.DownloadDone;
import app.download5.DownloadError;
import app.download5.DownloadEvent;
import app.download5.DownloadProgress;
import app.download5.ExtractionState;
import app.download5.ProductStateQueued;

public final class DownloadStateObserver extends StateObserver {
    /**
     * Receives every forwarded event; the same instance is called for errors, completion, progress
     * and stop.
     */
    public final DownloadCallback downloadView;

    public DownloadStateObserver(DownloadCallback downloadCallback, int key, Map<Integer, DownloadEvent> map) {
        super(key, map);
        this.downloadView = downloadCallback;
    }

    @Override
    public void onStateChanged(DownloadEvent downloadEvent) {
        if (downloadEvent instanceof DownloadError) {
            this.downloadView.onDownloadError(((DownloadError) downloadEvent).getMessage());
            return;
        }
        if (downloadEvent instanceof DownloadDone) {
            DownloadDone downloadDone = (DownloadDone) downloadEvent;
            String firebaseLabel = downloadDone.getFirebaseLabel();
            // A null label is passed on as an empty string, so onDownloadDone always gets a
            // non-null label.
            this.downloadView.onDownloadDone(downloadDone.getProductId(), downloadDone.isUpdate(), downloadDone.getCardPosition(), firebaseLabel == null ? "" : firebaseLabel);
            return;
        }
        if (downloadEvent instanceof DownloadProgress) {
            DownloadProgress downloadProgress = (DownloadProgress) downloadEvent;
            // Value and total are cast to long before they are passed on.
            this.downloadView.onProgress(downloadProgress.getProductId(), (long) downloadProgress.getValue(), (long) downloadProgress.getTotal());
        } else if (downloadEvent instanceof ExtractionState) {
            // Extraction passes the same fixed number as both value and total.
            this.downloadView.onProgress(((ExtractionState) downloadEvent).getProductId(), 123L, 123L);
        } else if (downloadEvent instanceof ProductStateQueued) {
            // A queued state is reported as a stop, and no product id is passed.
            this.downloadView.onDownloadStopped();
        } else {
            ((BiltLogger) BiltLoggers.getBiltLogger()).d("Unknown state: " + downloadEvent);
        }
    }
}
