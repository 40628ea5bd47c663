/*
 * Draws a set of Graphic objects over the camera preview and converts preview coordinates into
 * view coordinates. Every mutator holds lock and then calls postInvalidate, so it can be called
 * from any thread. onDraw works out the scale factors from the view size and the preview size
 * before drawing each graphic. Graphic subclasses read those factors and the camera facing through
 * scaleX, scaleY and the translate methods.
 */
package com.google.android.gms.vision.barcodereader.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards graphics and the preview and facing fields, and onDraw reads them while holding it.
     */
    public final Object lock = new Object();

    public float widthScaleFactor = 1.0f;
    public float heightScaleFactor = 1.0f;
    public int facing = 0;
    /**
     * A set ignores duplicate adds, and its drawing order is unspecified.
     */
    public final HashSet graphics = new HashSet();

    public int previewWidth;

    public int previewHeight;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes all graphics from the overlay.
     */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate is safe off the UI thread, so these methods can be called from detector
        // threads.
        postInvalidate();
    }

    /**
     * Adds a graphic to the overlay.
     */
    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * Removes a graphic from the overlay.
     */
    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public List<T> getGraphics() {
        synchronized (lock) {
            // Returns a snapshot, so callers can iterate without holding the lock while other
            // threads change the set.
            return new Vector(graphics);
        }
    }

    /**
     * Set only in onDraw, so these stay 1.0 until a draw happens with a known preview size.
     */
    public float getWidthScaleFactor() {
        return widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return heightScaleFactor;
    }

    /**
     * Sets the preview size and the camera facing.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // A zero preview size skips the division and leaves the earlier factors in place. A
            // view width of 800 over a preview width of 1600 gives 0.5.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }

            // Drawing holds the lock, so add and remove wait until the frame finishes.
            for (Graphic graphic : (Iterable<Graphic>) graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * One item drawn over the camera preview; maps preview coordinates to view coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }

        public float translateX(float x) {
            // The front camera's preview is mirrored.
            return overlay.facing == CameraSource.CAMERA_FACING_FRONT ? overlay.getWidth() - scaleX(x) : scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            // Lets a graphic ask for a redraw after changing its own data.
            overlay.postInvalidate();
        }
    }
}
