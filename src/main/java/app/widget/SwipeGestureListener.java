/*
 * Gesture callbacks for a SwipeLayout: double taps are always reported as consumed, and a single
 * tap inside the layout closes it when tap-to-close is supported, then returns the default
 * single-tap result.
 */
package app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.SwipeLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final SwipeLayout swipeLayout;

   public SwipeGestureListener(@NonNull SwipeLayout swipeLayout) {
      super();
      this.swipeLayout = swipeLayout;
   }

   @Override public boolean onDoubleTap(MotionEvent event) {
      return true;
   }

   @Override public boolean onSingleTapUp(MotionEvent e) {
      if (swipeLayout.isSupportTapClose && swipeLayout.isTouchInside(e)) {
         swipeLayout.close();
      }

      return super.onSingleTapUp(e);
   }
}
