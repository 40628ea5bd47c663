/*
 * Resets a CardLayoutManager's lastAnimatedValue to 0 whenever its animation ends or is cancelled.
 * On end it also, when a callback was given, casts it to FragmentListener and asks GuidesFragment
 * to update that fragment's floating start button action.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvelio.mobile.screen.guides.FragmentListener;
import com.galvelio.mobile.screen.guides.GuidesFragment;
import com.galvelio.mobile.widget.CardLayoutManager;

public final class CardAnimatorListener extends AnimatorListenerAdapter {
   @NonNull
   public final CardLayoutManager layoutManager;

   @Nullable
   public final OnAnimationDone callback;

   public CardAnimatorListener(@NonNull CardLayoutManager layoutManager, @Nullable final OnAnimationDone callback) {
      super();
      this.layoutManager = layoutManager;
      this.callback = callback;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      if (callback != null) {
         // A non-null callback of any other OnAnimationDone type fails this cast with
         // ClassCastException.
         GuidesFragment.updateFloatingStartButtonAction(((FragmentListener) callback).fragment);
      }
      layoutManager.lastAnimatedValue = 0;
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      layoutManager.lastAnimatedValue = 0;
   }
}
