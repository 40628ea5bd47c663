/*
 * On a fling, snaps a CardLayoutManager's scroll offset to a step boundary: forward to the next
 * step when the dominant velocity times the manager's direction sign is positive, otherwise back
 * to the current step. It animates that distance over a duration the manager computes from
 * distance and speed, then sets the RecyclerView's scroll state to 0 through reflection, caching
 * the looked-up method on the manager. Reflection failures are logged and the fling is still
 * reported as handled.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j2_2;

import ui.interaction.MetricsBuilders;

import com.galvelio.mobile.widget.CardLayoutManager;

import java.lang.reflect.InvocationTargetException;

public final class CardFlingListener extends j2_2 {
   @NonNull
   public final CardLayoutManager layoutManager;

   public CardFlingListener(@NonNull final CardLayoutManager layoutManager) {
      super();
      this.layoutManager = layoutManager;
   }

   @Override
   public boolean onFling(final int velocityX, final int velocityY) {
      // Example: stepSize 300, offset 750 gives remainder 150, so forward is +150 and back is
      // -150; a zero stepSize gives remainder 0 and distance 0.
      final int remainder = layoutManager.stepSize == 0 ? 0 : layoutManager.scrollOffset % layoutManager.stepSize;
      int scrollDistance = layoutManager.stepSize - remainder;
      final int effectiveVelocity = Math.abs(velocityX) > Math.abs(velocityY) ? velocityX : velocityY;

      // A zero velocity also takes the backward branch.
      if (effectiveVelocity * MetricsBuilders.directionSign(layoutManager.direction) <= 0) {
         scrollDistance = -remainder;
      }

      final int scrollDuration = layoutManager.computeAnimationDuration(Math.abs(scrollDistance), Math.abs(effectiveVelocity));
      layoutManager.animateScroll(scrollDuration, scrollDistance, null);

      try {
         if (layoutManager.animateValueMethod == null) {
            layoutManager.animateValueMethod = RecyclerView.class.getDeclaredMethod("setScrollState", Integer.TYPE);
         }

         layoutManager.animateValueMethod.setAccessible(true);
         layoutManager.animateValueMethod.invoke(layoutManager.recyclerView, 0);
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
         app.crashreport.BiltLoggers.getBiltLogger().errorWithCause("CardLayoutManager", e);
      }
      return true;
   }
}
