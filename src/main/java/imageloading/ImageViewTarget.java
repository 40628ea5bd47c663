/*
 * Image target bound to an ImageView. Subclasses supply setResource for their resource type. Load
 * callbacks swap between placeholder, error and result drawables, and lifecycle callbacks start
 * and stop any animated result.
 */
package imageloading;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ui.transition.Target;
import ui.transition.Transition;

public abstract class ImageViewTarget extends ViewTarget implements Target {

    /**
     * The animated result currently shown, or null. It is only set in onResourceReady.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    public abstract void setResource(Object resource);

    @Override
    public void onStart() {
        // onStart and onStop resume and pause the animation with the host lifecycle.
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // The old resource is removed and the animation reference dropped before the placeholder
        // is shown, so no stale image or animation stays behind.
        setResource(null);
        animatable = null;
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResource(null);
        animatable = null;
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // The animation is stopped here before its reference is dropped, because it could
        // otherwise keep running unseen.
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // A transition returning true has already applied the resource. Any non-null transition is
        // asked to apply it first.
        if (transition == null || !transition.transition(resource, this)) {
            setResource(resource);
        }

        // An animated result is started as soon as it is shown. Any other result clears the
        // reference.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }
}
