/*
 * Pre-draw listener that waits until a view has a usable size and then reports it to every pending
 * size callback of a SizeDeterminer. The determiner is held weakly, so the listener does not keep
 * it alive. Width and height come from getTargetDimension, applied to the view size, layout params
 * and padding. Once both are valid, the listener notifies all callbacks, unregisters itself and
 * clears the list.
 */
package imageloading;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import request.SizeReadyHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeObserverPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final WeakReference targetRef;

    public ViewTreeObserverPreDrawListener(SizeDeterminer target) {
        this.targetRef = new WeakReference(target);
    }

    @Override
    public boolean onPreDraw() {
        if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
            Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
        }
        // If the determiner has been collected, nothing happens apart from the default return.
        SizeDeterminer target = (SizeDeterminer) targetRef.get();
        if (target != null) {
            ArrayList cbs = target.sizeCallbacks;
            View view = target.view;
            if (!cbs.isEmpty()) {
                // Horizontal padding is passed in as the third argument of getTargetDimension, and
                // vertical padding is passed for the height.
                int currentWidth = view.getPaddingLeft() + view.getPaddingRight();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // Missing layout params count as 0.
                int layoutWidth = layoutParams != null ? layoutParams.width : 0;

                currentWidth = target.getTargetDimension(view.getWidth(), layoutWidth, currentWidth);
                int currentHeight = view.getPaddingTop() + view.getPaddingBottom();

                layoutParams = view.getLayoutParams();
                int layoutHeight = layoutParams != null ? layoutParams.height : 0;

                currentHeight = target.getTargetDimension(view.getHeight(), layoutHeight, currentHeight);

                // Each size must be positive or Integer.MIN_VALUE. With a width of 0, for example,
                // nothing is reported and the callbacks wait for a later pre-draw.
                if ((currentWidth > 0
                        || currentWidth == Integer.MIN_VALUE)
                        && (currentHeight > 0
                        || currentHeight == Integer.MIN_VALUE)) {
                    // Iterates over a copy, so callbacks that change sizeCallbacks do not break
                    // the loop. Each callback must be a SizeReadyHandler.
                    Iterator cbIterator = new ArrayList(cbs).iterator();

                    while (cbIterator.hasNext()) {
                        SizeReadyCallback cb = (SizeReadyCallback) cbIterator.next();
                        ((SizeReadyHandler) cb).onSizeReady(currentWidth, currentHeight);
                    }
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    // A dead observer can't be used, so removal is skipped. The reference is still
                    // dropped.
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(target.preDrawListener);
                    }
                    target.preDrawListener = null;
                    cbs.clear();
                }
            }
        }
        // Returning true lets the draw proceed whether or not the size was ready.
        return true;
    }
}
