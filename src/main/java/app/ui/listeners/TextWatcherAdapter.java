/*
 * Empty implementations of all three TextWatcher callbacks, so a subclass overrides only the
 * text-change events it uses.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {
   public static final int $stable = 0;

   public void afterTextChanged(Editable s) {
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
