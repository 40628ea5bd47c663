/*
 * Calls the fragment's unlockFocus when a capture completes. Partial results and failures are not
 * overridden here, so unlockFocus runs only on completion.
 */
package app.receipt2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class UnlockFocusCallback extends CameraCaptureSession.CaptureCallback {
    public final ReceiptCameraFragment fragment;

    public UnlockFocusCallback(ReceiptCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCaptureCompleted(
            CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result
    ) {
        session.getClass();
        request.getClass();
        result.getClass();
        this.fragment.unlockFocus();
    }
}
