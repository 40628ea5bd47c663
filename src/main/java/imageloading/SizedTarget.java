/*
 * Target sized in advance that needs no view. When its request finishes, it posts a message to the
 * main-thread handler, and TargetMessageCallback then clears it from its RequestManager.
 */
package imageloading;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

import request.Request;
import ui.transition.Transition;

public final class SizedTarget extends BaseSizedTarget {

    /**
     * One handler shared by every instance. Its callback only acts on message code 1.
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper(), new TargetMessageCallback());
    public final RequestManager target;

    public SizedTarget(RequestManager target, int width, int height) {
        super(width, height);
        this.target = target;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Once the request has completed, clear this target on the main thread.
        Request request = getRequest();
        if (request != null && request.isComplete()) {
            // The message carries this target as obj, and the callback reads it back to call
            // clear.
            mainHandler.obtainMessage(1, this)
                    .sendToTarget();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }

    public static <Z> SizedTarget obtain(RequestManager glideContext, int width, int height) {
        return new SizedTarget(glideContext, width, height);
    }

}
