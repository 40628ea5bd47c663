/*
 * Runs the still-capture state machine for ReceiptCameraFragment from both partial and completed
 * capture results. It reads and updates the fragment's shared captureState. State 1 waits for a
 * focus lock, 2 waits for exposure precapture to start, and 3 waits for it to end. State 4 is set
 * before captureStillPicture, and states 0 and 4 are ignored here.
 */
package app.receipt2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final ReceiptCameraFragment fragment;

    public StillCaptureCallback(ReceiptCameraFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void processResult(CaptureResult result) {
        int captureState = this.fragment.captureState;

        switch (captureState) {
            case 0:break;
            case 1:
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                if (afState == null) {
                    // Without autofocus state reporting, the picture is taken at once and
                    // captureState stays at 1.
                    this.fragment.captureStillPicture();
                    return;
                }

                // Only a locked focus result, sharp or not, moves on; any other autofocus state
                // waits for a later result.
                if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                        || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {

                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // A missing or converged exposure state needs no precapture, so the picture is
                    // taken now; otherwise the precapture sequence starts.
                    if (aeState == null
                            || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        this.fragment.captureState = 4;
                        this.fragment.captureStillPicture();
                        return;
                    }

                    this.fragment.runPrecaptureSequence();
                }
                return;
            case 2:
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                if (aeState == null
                        || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                        || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {

                    // A missing exposure state also passes here; state 3 then waits for precapture
                    // to finish.
                    this.fragment.captureState = 3;
                }
                return;
            case 3:
                Integer aeStateFinal = result.get(CaptureResult.CONTROL_AE_STATE);
                if (aeStateFinal == null
                        || aeStateFinal != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {

                    this.fragment.captureState = 4;
                    this.fragment.captureStillPicture();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCaptureProgressed(
            CameraCaptureSession session,
            CaptureRequest request,
            CaptureResult partialResult
    ) {
        session.getClass();
        request.getClass();
        partialResult.getClass();
        processResult(partialResult);
    }

    @Override
    public void onCaptureCompleted(
            CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result
    ) {
        session.getClass();
        request.getClass();
        result.getClass();
        processResult(result);
    }
}
