/*
 * Contract for an image target. It receives load-state callbacks with placeholder, error or
 * result, reports its size through SizeReadyCallback and keeps the current Request. Through
 * LifecycleListener it also receives lifecycle events.
 */
package imageloading;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;
import request.Request;
import ui.transition.Transition;

public interface TargetRequestHolder extends LifecycleListener {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource, Transition transition);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();

    void onLoadCleared(Drawable placeholder);
}
