package app.clicks;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity;
import com.google.android.gms.vision.barcodereader.camera.GraphicOverlay;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

/**
 * The overlay, graphic and activity fields must be set before any callback arrives, because none
 * of them is null-checked.
 */
public final class BarcodeTracker extends Tracker {
    public BarcodeCaptureActivity activity;
    public BarcodeGraphic graphic;
    public GraphicOverlay overlay;

    public BarcodeTracker() {
    }

    @Override
    public void onDone() {
        // The graphic is taken off the overlay when tracking ends or the barcode is missing.
        // onUpdate puts it back.
        this.overlay.remove(this.graphic);
    }

    @Override
    public void onMissing(Detector.Detections detections) {
        this.overlay.remove(this.graphic);
    }

    public void onNewItem(int id, Barcode barcode) {
        this.graphic.setId(id);
        // Only a new item is reported to the activity. Later updates just redraw the box.
        this.activity.onBarcodeDetected(barcode);
    }

    public void onUpdate(Detector.Detections detections, Barcode barcode) {
        this.overlay.add(this.graphic);
        this.graphic.barcode = barcode;
        this.graphic.postInvalidate();
    }

    @Override
    public void onNewItem(int id, Object obj) {
        onNewItem(id, (Barcode) obj);
    }

    @Override
    public void onUpdate(Detector.Detections detections, Object obj) {
        onUpdate(detections, (Barcode) obj);
    }
}
