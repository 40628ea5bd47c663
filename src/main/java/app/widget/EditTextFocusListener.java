package app.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.AnimationEditText;

/** Fills the underline bar when the field gains focus and empties it when it loses focus. */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
   public final AnimationEditText editText;

   public EditTextFocusListener(@NonNull final AnimationEditText editText) {
      this.editText = editText;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      editText.progressBar.startAnimation(hasFocus ? editText.showAnimation : editText.hideAnimation);
      // An empty field moves its hint up to the label the first time it gains focus.
      if (hasFocus && TextUtils.isEmpty(editText.label.getText())) {
         editText.startFocusAnimation();
      }
   }
}
