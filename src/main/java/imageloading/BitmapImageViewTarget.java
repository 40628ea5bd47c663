/*
 * ImageViewTarget that shows Bitmap results with setImageBitmap.
 */
package imageloading;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    public void setResource(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }

    @Override
    public void setResource(Object resource) {
        // Called with null by the parent when loading starts, fails or is cleared, which empties
        // the image before a placeholder is set.
        setResource((Bitmap) resource);
    }
}
