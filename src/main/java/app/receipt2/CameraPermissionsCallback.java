/*
 * Handles permission prompt outcomes for ReceiptCameraFragment. Cancelling the explanation dialog
 * closes the fragment, and onOpenCamera does nothing.
 */
package app.receipt2;

import com.galvelio.mobile.screen.base.PermissionsCallback;

public final class CameraPermissionsCallback implements PermissionsCallback {
    public final ReceiptCameraFragment fragment;

    public CameraPermissionsCallback(ReceiptCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelExplainDialog() {
        this.fragment.closeCurrentFragment();
    }

    @Override
    public void onOpenCamera() {}
}
