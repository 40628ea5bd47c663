/*
 * Watches an AnimationEditText's text and starts its focus animation when the text becomes
 * non-empty while the input field lacks focus. Changes made while the field is focused, or that
 * leave it empty, start nothing.
 */
package app.widget;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galvelio.mobile.widget.AnimationEditText;

import app.ui.listeners.TextWatcherAdapter;

public final class EditTextFocusWatcher extends TextWatcherAdapter {
   public final AnimationEditText editText;

   public EditTextFocusWatcher(@NonNull final AnimationEditText editText) {
      super();
      this.editText = editText;
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      super.onTextChanged(text, start, before, count);
      final boolean hasFocus = this.editText.inputField.hasFocus();
      if (!hasFocus && !TextUtils.isEmpty(text)) {
         this.editText.startFocusAnimation();
      }
   }
}
