/*
 * Forwards a long click on a closed SwipeLayout whose direct parent is an AdapterView to that
 * list's own long-press handling, and returns true on every path so the click counts as consumed.
 * It first calls AbsListView's private performLongPress by reflection; if that throws, including
 * for a parent that is not an AbsListView, it logs the throwable, calls the item long-click
 * listener directly, and gives haptic feedback only when that listener reports it handled the
 * click.
 */
package app.widget;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import app.crashreport.BiltLoggers;

import com.galvelio.mobile.widget.SwipeLayout;

import java.lang.reflect.Method;

public final class SwipeLongClickListener implements android.view.View.OnLongClickListener {
   @NonNull
   public final SwipeLayout swipeLayout;

   public SwipeLongClickListener(@NonNull final SwipeLayout swipeLayout) {
      this.swipeLayout = swipeLayout;
   }

   @Override
   public final boolean onLongClick(final View v) {
      // An open or partly open layout takes the long click without forwarding it.
      if (swipeLayout.getOpenStatus() == SwipeStatus.CLOSE) {
         final ViewParent parent = swipeLayout.getParent();

         if (parent instanceof android.widget.AdapterView) {
            final android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) parent;
            final int position = adapterView.getPositionForView(swipeLayout);
            // An INVALID_POSITION result skips forwarding entirely.
            if (position != android.widget.AdapterView.INVALID_POSITION) {
               final long id = adapterView.getItemIdAtPosition(position);
               boolean res = false;

               try {
                  Method performLongPress = android.widget.AbsListView.class.getDeclaredMethod("performLongPress", View.class, int.class, long.class);
                  performLongPress.setAccessible(true);
                  res = (Boolean) performLongPress.invoke(adapterView, swipeLayout, position, id);
               } catch (Exception e) {
                  BiltLoggers.getBiltLogger().recordThrowable(e);
                  if (adapterView.getOnItemLongClickListener() != null) {
                     res = adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, swipeLayout, position, id);
                  }

                  if (res) {
                     adapterView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                  }
               }
               return true;
            }
            return true;
         }
      }
      return true;
   }
}
