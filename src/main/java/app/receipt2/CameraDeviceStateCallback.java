/*
 * Handles camera-open outcomes for ReceiptCameraFragment. Every callback first releases the
 * fragment's open/close lock. A successful open then stores the device and starts the preview
 * session; the other callbacks close the device and clear the field.
 */
package app.receipt2;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;

public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {
    public final ReceiptCameraFragment fragment;

    public CameraDeviceStateCallback(ReceiptCameraFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // getClass() throws NullPointerException on a null camera, so it serves as a non-null
        // check.
        camera.getClass();
        this.fragment.cameraOpenCloseLock.release();
        this.fragment.cameraDevice = camera;
        this.fragment.createCameraPreviewSession();
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.getClass();
        this.fragment.cameraOpenCloseLock.release();
        camera.close();
        this.fragment.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.getClass();
        this.fragment.cameraOpenCloseLock.release();
        camera.close();
        this.fragment.cameraDevice = null;

        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // An error also finishes the host activity if one is attached; a disconnect does not.
            activity.finish();
        }

    }
}
