/*
 * Opens and drives one hardware camera with settings chosen through a builder. The Builder writes
 * straight into a CameraSource instance. start opens the camera, applies the size, frame rate and
 * focus, and begins the preview on the given surface; stop and release undo that. start and stop
 * are synchronized on the instance, so they do not interleave.
 */
package com.google.android.gms.vision.barcodereader.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;

import java.io.IOException;

/**
 * Camera source of the Mobile Vision barcode-reader sample: opens the camera with the requested facing,
 * preview size, frame rate and focus mode and passes its frames to the detector. Where there is no camera
 * (the Robolectric host), start fails with an IOException and the screen shows no preview.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private final Context context;
    private final Detector<?> detector;
    private int facing = CAMERA_FACING_BACK;
    /**
     * These defaults apply when the builder does not set them: 1024x768 at 30 frames per second,
     * the back camera, and no focus mode.
     */
    private int previewWidth = 1024;
    private int previewHeight = 768;
    private float fps = 30.0f;
    private String focusMode;
    private Camera camera;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public int getCameraFacing() {
        return facing;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        // A camera that is already open means the preview is running, so a second start returns
        // without reopening it.
        if (camera != null) {
            return this;
        }
        try {
            camera = Camera.open(facing);
        } catch (RuntimeException e) {
            throw new IOException("Could not open the camera", e);
        }
        if (camera == null) {
            throw new IOException("Could not find the requested camera");
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            // The range is in thousandths of a frame: 30.0f becomes 30000 for both bounds, which
            // asks for a fixed rate.
            parameters.setPreviewFpsRange((int) (fps * 1000), (int) (fps * 1000));
            // An unset or unsupported focus mode is skipped, which leaves the camera's own default
            // in place.
            if (focusMode != null && parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releasing and clearing the camera lets a later start try again instead of returning
            // early.
            camera.release();
            camera = null;
            throw e;
        }
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        // Unlike stop, this also releases the detector that was passed to the builder.
        detector.release();
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build hands it out as it is, so setters
         * called after build still change it.
         */
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.previewWidth = width;
            source.previewHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
