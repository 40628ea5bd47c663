/*
 * Links the preview TextureView's surface lifecycle to ReceiptCameraFragment. A new surface opens
 * the camera at its width and height, and a size change recomputes the texture transform.
 */
package app.receipt2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final ReceiptCameraFragment fragment;

    public PreviewSurfaceListener(ReceiptCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surface.getClass();
        this.fragment.openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surface.getClass();
        this.fragment.updateTextureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surface.getClass();
        // Returning true has the TextureView release the SurfaceTexture itself; no camera cleanup
        // happens here.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        surface.getClass();
    }
}
