/*
 * Starts the preview once the capture session is configured. It stores the session on
 * ReceiptCameraFragment, sets continuous-picture autofocus on the shared preview request builder,
 * and builds the request. It then runs that request repeatedly with the fragment's capture
 * callback on its background handler. A configuration failure is only logged, and a closed session
 * stops the fragment's background thread.
 */
package app.receipt2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final ReceiptCameraFragment fragment;

    public CaptureSessionStateCallback(ReceiptCameraFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        session.getClass();
        CameraDevice device = this.fragment.cameraDevice;
        // If the device was cleared by a close or error before configuration finished, the session
        // is not stored and no preview starts.
        if (device != null) {
            this.fragment.captureSession = session;

            // Any exception here goes to BiltLogger.e(Throwable), which records nothing when
            // logging is off or the exception has no message.
            try {
                CaptureRequest.Builder previewRequestBuilder = this.fragment.previewRequestBuilder;
                if (previewRequestBuilder != null) {
                    previewRequestBuilder.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    );
                }

                CaptureRequest.Builder previewRequestBuilder2 = this.fragment.previewRequestBuilder;
                // The built request is kept as previewRequest; later changes to the builder do not
                // alter it.
                this.fragment.previewRequest = previewRequestBuilder2 != null ? previewRequestBuilder2.build() : null;

                CameraCaptureSession activeSession;
                CaptureRequest request = this.fragment.previewRequest;
                if (request != null) {
                    activeSession = this.fragment.captureSession;
                    if (activeSession != null) {
                        Handler handler = this.fragment.backgroundHandler;

                        activeSession.setRepeatingRequest(
                                request,
                                this.fragment.getMCaptureCallback(),
                                handler
                        );
                    }
                }

            } catch (Exception e) {
                ((BiltLogger) BiltLoggers.getBiltLogger()).e(e);
            }
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        session.getClass();
        ((BiltLogger) BiltLoggers.getBiltLogger()).d("onConfigureFailed camera");
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        session.getClass();
        super.onClosed(session);
        // The background thread is stopped here, when the session closes; the device callbacks do
        // not stop it.
        this.fragment.stopBackgroundThread();
        ((BiltLogger) BiltLoggers.getBiltLogger()).d("onClosed camera");
    }
}
