/*
 * Feeds every touch event to the manager's velocity tracker. A press cancels a running scroll
 * animation and records the first pointer's id for later velocity reads. A release, when stepSize
 * is nonzero, clicks a pressed view and, if horizontal speed is below the minimum fling velocity
 * and the offset lies between steps, animates to the nearer boundary. Returns false on every path
 * so the view still handles the event.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.CardLayoutManager;

/**
 * Snaps the cards of a [CardLayoutManager] to the nearest step when a slow drag ends.
 */
public final class CardTouchListener implements View.OnTouchListener {

   @NonNull
   public final CardLayoutManager layoutManager;

   public CardTouchListener(@NonNull final CardLayoutManager layoutManager) {
      super();
      this.layoutManager = layoutManager;
   }

   @Override
   public boolean onTouch(final View view, @NonNull final MotionEvent motionEvent) {
      layoutManager.velocityTracker.addMovement(motionEvent);

      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
         if (layoutManager.scrollAnimator != null && layoutManager.scrollAnimator.isRunning()) {
            layoutManager.scrollAnimator.cancel();
         }

         layoutManager.orientationState = motionEvent.getPointerId(0);
      }
      if (motionEvent.getAction() == MotionEvent.ACTION_UP && layoutManager.stepSize != 0) {
         if (view.isPressed()) {
            view.performClick();
         }

         // Velocity in pixels per second, capped at 14000.
         layoutManager.velocityTracker.computeCurrentVelocity(1000, 14000);
         final float velocityX = layoutManager.velocityTracker.getXVelocity(layoutManager.orientationState);
         final int remainder = layoutManager.scrollOffset % layoutManager.stepSize;

         if (Math.abs(velocityX) < layoutManager.minFlingVelocity && remainder != 0) {
            // Example: stepSize 300, remainder 200 (at least 150) scrolls +100; remainder 100
            // scrolls -100.
            final int scrollDistance = remainder >= layoutManager.stepSize / 2 ? layoutManager.stepSize - remainder : -remainder;
            final float z = (float) Math.abs((scrollDistance + 0.0F) / (float) layoutManager.stepSize);
            // Duration scales with the fraction of a step travelled: 100 of 300 with
            // animationDuration 600 gives 200.
            layoutManager.animateScroll((int) (z * (float) layoutManager.animationDuration), scrollDistance, null);
         }
      }

      return false;
   }
}
