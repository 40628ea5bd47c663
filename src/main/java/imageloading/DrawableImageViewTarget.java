/*
 * ImageViewTarget that shows any Drawable result with setImageDrawable.
 */
package imageloading;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    public void setResource(Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }

    @Override
    public void setResource(Object resource) {
        // The parent passes null here to reset the image. Any non-Drawable resource fails the
        // cast.
        setResource((Drawable) resource);
    }
}
