/*
 * When an AnimationEditText's animation finishes, posts work to its input field that stores the
 * field's current width and start padding as the edit text's defaults, focuses the field and
 * refreshes its drawables.
 */
package app.widget;

import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.AnimationEditText;

import app.ui.listeners.AnimationListenerAdapter;

public final class AnimationEndHandler extends AnimationListenerAdapter {
   public final AnimationEditText editText;

   public AnimationEndHandler(@NonNull final AnimationEditText editText) {
      super();
      this.editText = editText;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      super.onAnimationEnd(animation);
      // Posting runs these steps later on the UI thread instead of inside the animation-end
      // callback itself.
      this.editText.inputField.post(this::doAnimationEnded);
   }

   private void doAnimationEnded() {
      this.editText.defaultEditTextWidth = this.editText.inputField.getWidth();
      this.editText.defaultEditTextLeftPadding = this.editText.inputField.getPaddingStart();
      this.editText.inputField.requestFocus();
      this.editText.updateDrawables(true);
   }
}
