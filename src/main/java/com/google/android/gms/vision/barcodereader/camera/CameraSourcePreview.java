/*
 * Hosts a SurfaceView and starts a CameraSource on it once two things hold: a start was asked for,
 * and the surface exists. Either can happen first; whichever arrives second triggers startIfReady,
 * which also passes the preview size and facing to the overlay. stop and release forward to the
 * camera source.
 */
package com.google.android.gms.vision.barcodereader.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Preview of the Mobile Vision barcode-reader sample: a SurfaceView that starts the camera source once
 * its surface exists and tells the overlay the preview size.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    /**
     * startRequested stays set until a start succeeds, while surfaceAvailable follows the surface
     * callbacks.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    // When start was called first, this is the point where the camera actually
                    // opens.
                    startIfReady();
                } catch (IOException ignored) {
                    // The activity is told through start(); a late surface only retries.
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        // A null source stops the previous one before it is dropped.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            // If the surface already exists, the camera opens now and any IOException reaches the
            // caller; otherwise the surface callback opens it later.
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                overlay.setCameraInfo(cameraSource.getPreviewWidth(), cameraSource.getPreviewHeight(), cameraSource.getCameraFacing());
                overlay.clear();
            }
            // Cleared only after a successful start, so a failed open leaves the request pending
            // for the next surfaceCreated.
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child, the surface or any other, fills the whole view.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
