package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

/**
 * Stand-in for Google Mobile Vision's BarcodeDetector. There is no camera here: a code is fed with
 * {@link #scan(String)}, which passes it to the processor of the detector built last, as a camera frame would.
 */
public class BarcodeDetector extends Detector<Barcode> {
    private static BarcodeDetector current;
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
        current = this;
    }

    /** Feeds one QR code to the detector built last; false when none is built. */
    public static boolean scan(String rawValue) {
        BarcodeDetector detector = current;
        if (detector == null) return false;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, new Barcode(Barcode.QR_CODE & (detector.formats == 0 ? ~0 : detector.formats), rawValue, new Rect(0, 0, 100, 100)));
        detector.deliver(items);
        return true;
    }

    @Override
    public void release() {
        super.release();
        if (current == this) current = null;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
