/*
 * Moves a view inside a ConstraintLayout and scrolls a ScrollView as the keyboard shows or hides.
 * On show, a vertical bias of 1.0 pushes the view to the bottom of its constraints, the view
 * becomes visible, and bounds changes in the container are animated. On hide, the view gets its
 * saved layout params back, the scroll view jumps to the top and the view is made invisible.
 */
package account;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util4.KeyboardVisibilityCallback;

import com.galvelio.mobile.utils.ExtensionsKt;

public final class KeyboardVisibilityListener implements KeyboardVisibilityCallback {
    public final ConstraintLayout container;
    public final float hiddenBias;
    public final ConstraintLayout.LayoutParams originalLayoutParams;
    public final ScrollView scrollView;
    public final View view;

    public KeyboardVisibilityListener(View view, ScrollView scrollView, ConstraintLayout constraintLayout, float hiddenBias, ConstraintLayout.LayoutParams layoutParams) {
        this.view = view;
        this.scrollView = scrollView;
        this.container = constraintLayout;
        this.hiddenBias = hiddenBias;
        this.originalLayoutParams = layoutParams;
    }

    @Override
    public void onKeyboardHidden() {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // The cast requires the view to be a ConstraintLayout child. Any other layout params throw
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        params.verticalBias = this.hiddenBias;
        view.setLayoutParams(params);
        // The saved originalLayoutParams object is applied last, so its values are what the view
        // keeps after the bias write just above.
        view.setLayoutParams(this.originalLayoutParams);
        // Scrolling to the top undoes the bottom scroll made when the keyboard was shown.
        this.scrollView.fullScroll(View.FOCUS_UP);
        ExtensionsKt.makeInvisible(view);
    }

    @Override
    public void onKeyboardShown() {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        // A bias of 1.0 moves the view to the bottom end of its vertical constraints.
        params.verticalBias = 1.0f;
        view.setLayoutParams(params);
        ScrollView scrollView = this.scrollView;
        // The scroll is delayed 300 ms rather than run at once.
        // the merged runnable (ViewRunnable mode 19): bring the bottom, where the view now sits, into sight
        scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 300L);
        ExtensionsKt.makeVisible(view);
        ChangeBounds changeBounds = new ChangeBounds();
        // A ChangeBounds transition on the container animates the position and size changes of its
        // children at the next layout.
        TransitionManager.beginDelayedTransition(this.container, changeBounds);
    }
}
