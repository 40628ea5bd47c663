package app.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.OpenSansEditText;

import app.locale.LayoutDirectionHelper;

/**
 * Here if any touch event happens in the [OpenSansEditText] then it is going
 * to be handled here
 */
public final class DrawableTouchListener implements android.view.View.OnTouchListener {
   public final OpenSansEditText editText;
   @NonNull
   public final Drawable drawable;
   @NonNull
   public final View view;

   public DrawableTouchListener(final OpenSansEditText editText, @NonNull Drawable drawable, @NonNull View view) {
      this.editText = editText;
      this.drawable = drawable;
      this.view = view;
   }

   @SuppressWarnings("ConstantConditions")
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
         final int touchX = (int) event.getX();
         // Index 2 of the relative drawables is the end drawable; it must be non-null here.
         final Rect rightDrawableBounds = editText.getCompoundDrawablesRelative()[2].getCurrent().getBounds();

         // In right-to-left layouts the end drawable sits on the left, so the hit box is measured
         // from the view's own left edge.
         if (LayoutDirectionHelper.INSTANCE.isRightToLeftDirection()) {
            final int offset = 0;
            // With left 0, padding 16 and a drawable 48 wide, hits fall between x 16 and 64.
            if (touchX <= offset + rightDrawableBounds.width() + v.getPaddingEnd()
                && touchX >= offset + v.getPaddingEnd()) {
               editText.onEndDrawableTouched(editText.endDrawableAction, drawable, view);
               return true;
            }
         } else if (touchX >= v.getWidth() - rightDrawableBounds.width() - v.getPaddingEnd()
                    && touchX <= v.getWidth() - v.getPaddingEnd()) {
            editText.onEndDrawableTouched(editText.endDrawableAction, drawable, view);
            return true;
         }
      }

      // Misses on release fall through to performClick; all misses return false, so normal
      // handling continues.
      if (event.getAction() == MotionEvent.ACTION_UP) {
         v.performClick();
      }
      return false;
   }
}
