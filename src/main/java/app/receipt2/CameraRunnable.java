/*
 * Does one of two jobs, chosen by index. Index 0 sends the bitmap shown in the preview image to
 * the view model as an OnSaveReceipt event. Any other index issues one capture from the fragment's
 * preview request builder. Fragment fields are read when run executes, so a null binding, builder
 * or session at that moment skips the work silently.
 */
package app.receipt2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import app.ui.binding.FragmentCameraReceiptBinding;

import java.util.Objects;

public final class CameraRunnable implements Runnable {
    public final int index;
    public final ReceiptCameraFragment owner;

    public CameraRunnable(ReceiptCameraFragment fragment, int _index) {
        index = _index;
        owner = fragment;
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                FragmentCameraReceiptBinding binding = this.owner.binding;
                if (binding != null) {
                    // The cast requires the preview image to hold a BitmapDrawable; a null or
                    // different drawable throws here.
                    Bitmap bitmap = ((BitmapDrawable)binding.previewImage.getDrawable()).getBitmap();
                    this.owner.getViewModel().onScreenEvent(
                            new OnSaveReceipt(Objects.requireNonNull(bitmap))
                    );
                }
                break;
            default:
                try {
                    CaptureRequest.Builder builder = this.owner.previewRequestBuilder;
                    if (builder != null) {
                        CameraCaptureSession capture = this.owner.captureSession;
                        if (capture != null) {
                            Handler handler = this.owner.backgroundHandler;
                            capture.capture(builder.build(), this.owner.getMCaptureCallback(), handler);
                        }
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
        }
    }
}
