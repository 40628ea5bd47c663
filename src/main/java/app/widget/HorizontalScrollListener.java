/*
 * Toggles a HorizontalScrollTextView's left and right gradient overlays by scroll position: at the
 * start only the right one shows, at the end only the left one, and in between both. The start and
 * end cases also post an invalidate on both gradients so they redraw; the middle case only sets
 * visibility.
 */
package app.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.HorizontalScrollTextView;

import app.ui.listeners.ScrollPositionListener;

public final class HorizontalScrollListener implements ScrollPositionListener {
   public final HorizontalScrollTextView scrollTextView;

   public HorizontalScrollListener(@NonNull final HorizontalScrollTextView scrollTextView) {
      this.scrollTextView = scrollTextView;
   }

   @Override
   public void onBeginScrolled() {
      scrollTextView.leftGradient.setVisibility(View.INVISIBLE);
      scrollTextView.rightGradient.setVisibility(View.VISIBLE);
      scrollTextView.leftGradient.postInvalidate();
      scrollTextView.rightGradient.postInvalidate();
   }

   @Override
   public void onEndScrolled() {
      scrollTextView.leftGradient.setVisibility(View.VISIBLE);
      scrollTextView.rightGradient.setVisibility(View.INVISIBLE);
      scrollTextView.leftGradient.postInvalidate();
      scrollTextView.rightGradient.postInvalidate();
   }

   @Override
   public void onMiddleScrolled() {
      scrollTextView.leftGradient.setVisibility(View.VISIBLE);
      scrollTextView.rightGradient.setVisibility(View.VISIBLE);
   }
}
