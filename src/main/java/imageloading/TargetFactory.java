/*
 * Picks an ImageView target by the class of the loaded resource.
 */
package imageloading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import keyset.dispatch.ProtoDispatcher;

public final class TargetFactory
{

    public <Z> ViewTarget buildTarget(ImageView view, Class<Z> clazz) {
        // Bitmap must match exactly, while Drawable also accepts subclasses. BitmapDrawable, for
        // example, gets a DrawableImageViewTarget.
        if (Bitmap.class.equals(clazz)) {
            return new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return new DrawableImageViewTarget(view);
        } else {
            // Other classes go to throwIllegalArgumentPair with the class and the message parts.
            ProtoDispatcher.throwIllegalArgumentPair(clazz, "Unhandled class: ", ", try .as*(Class).transcode(ResourceTranscoder)");
            return null;
        }
    }

}
