/*
 * On each layout pass of a view's tree, measures how much of the root view lies below the visible
 * window frame and reports the keyboard as shown or hidden to a callback.
 */
package app.util4;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final KeyboardVisibilityCallback listener;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        // Example: with a root height of 2000, a visible bottom of 1400 leaves 600, which is above
        // 300, so the keyboard is shown. A visible bottom of 1900 leaves 100, so it is hidden.
        int height = this.view.getRootView().getHeight();
        // the keyboard counts as shown once it covers more than 15% of the root view
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            this.listener.onKeyboardShown();
        } else {
            this.listener.onKeyboardHidden();
        }
    }

    public KeyboardVisibilityListener(View view, KeyboardVisibilityCallback keyboardVisibilityCallback) {
        this.view = view;
        this.listener = keyboardVisibilityCallback;
    }
}
