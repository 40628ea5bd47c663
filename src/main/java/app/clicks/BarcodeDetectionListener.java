package app.clicks;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Callback for a barcode the scanner has detected.
 */
public interface BarcodeDetectionListener {
    void onBarcodeDetected(Barcode barcode);
}
