package app.clicks;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcodereader.camera.GraphicOverlay;

public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    /**
     * Written by the tracker and read in draw. Volatile makes the latest assignment visible to the
     * drawing thread.
     */
    public volatile Barcode barcode;
    public final Paint paint = new Paint();

    public BarcodeGraphic(GraphicOverlay graphicOverlay) {
        super(graphicOverlay);
        this.paint.setColor(Color.GRAY);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Read the field once so the null check and the drawing use the same barcode, even if it
        // changes meanwhile.
        Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }
        RectF rectF = new RectF(barcode.getBoundingBox());
        rectF.left = translateX(rectF.left);
        rectF.top = translateY(rectF.top);
        rectF.right = translateX(rectF.right);
        rectF.bottom = translateY(rectF.bottom);
        canvas.drawRect(rectF, this.paint);
    }

    // The id is not drawn.
    public void setId(int id) {
    }
}
