package app.clicks;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity;
import com.google.android.gms.vision.barcodereader.camera.GraphicOverlay;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;

/**
 * The overlay and activity must be set before create is called. Each barcode gets its own tracker
 * and graphic, all sharing the one overlay and activity.
 */
public final class BarcodeTrackerFactory implements MultiProcessor.Factory {
    public BarcodeCaptureActivity activity;
    public GraphicOverlay overlay;

    public BarcodeTrackerFactory() {
    }

    public Tracker create(Barcode barcode) {
        GraphicOverlay overlay = this.overlay;
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        BarcodeTracker tracker = new BarcodeTracker();
        tracker.overlay = overlay;
        tracker.graphic = graphic;
        tracker.activity = this.activity;
        return tracker;
    }

    /**
     * Bridges the untyped interface method. A non-Barcode argument throws ClassCastException.
     */
    public Tracker create(Object obj) {
        return create((Barcode) obj);
    }
}
