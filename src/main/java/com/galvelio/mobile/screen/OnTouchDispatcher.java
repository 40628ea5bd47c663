/*
 * Routes touch events from one View.OnTouchListener to one of four behaviours, chosen by the type
 * given at construction. The untyped target is cast to the class each case expects. Types 0 and 1
 * hand off to static handlers on the onboarding pager fragment and the swipe-to-delete helper.
 * Type 2 measures the time between ACTION_UP events on its target. Any other type keeps a focused
 * AnimationEditText's parent from intercepting touches.
 */
package com.galvelio.mobile.screen;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvelio.mobile.screen.mystuff.MyStuffSwipeToDelete;
import com.galvelio.mobile.widget.AnimationEditText;
import com.google.android.material.textfield.j_2;

public final class OnTouchDispatcher implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public OnTouchDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   // Routes the touch to the handler selected by type.
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.type) {
      case 0:
         return OnboardingPagerFragment.onViewTouch((OnboardingPagerFragment)this.target, view, event);
      case 1:
         return MyStuffSwipeToDelete.onTouch((MyStuffSwipeToDelete)this.target, view, event);
      case 2:
         j_2 delegate = (j_2)this.target;
         // 1 == MotionEvent.ACTION_UP
         if (event.getAction() == 1) {
            // Uptime is used, so wall-clock changes cannot skew the gap. A gap below 0 or above
            // 300 ms clears m before o() runs. For example, ups at 1000 and 1200 ms give 200 and
            // leave m as it was, while 1000 and 1500 give 500 and clear it.
            long elapsed = SystemClock.uptimeMillis() - delegate.o;
            if (elapsed < 0L || elapsed > 300L) {
               delegate.m = false;
            }

            delegate.o();
            delegate.m = true;
            // The timestamp is reset after each up, so the next up is measured from this one.
            delegate.o = SystemClock.uptimeMillis();
         }

         // Returns false even on ACTION_UP so the view's own touch handling still runs.
         return false;
      default:
         AnimationEditText editText = (AnimationEditText)this.target;
         if (editText.inputField.hasFocus()) {
            // While the field has focus, the parent is kept from stealing the gesture, so drags
            // stay with the field.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // 8 == MotionEvent.ACTION_SCROLL
            if ((event.getAction() & 255) == 8) {
               // The 255 mask strips the pointer-index bits before comparing. On a scroll the
               // parent may intercept again, and returning true consumes the event.
               view.getParent().requestDisallowInterceptTouchEvent(false);
               return true;
            }
         }

         return false;
      }
   }
}
