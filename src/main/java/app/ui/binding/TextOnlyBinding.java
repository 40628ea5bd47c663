/*
 * Wraps a root that is itself an AppCompatTextView, with no child lookups; bind reports a null
 * root with the message "rootView" and otherwise casts it, throwing ClassCastException for any
 * other view type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.ErrorReporter;

/**
 * This layout contains only a TextView.
 */
public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public TextOnlyBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static TextOnlyBinding bind(View rootView) {
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new TextOnlyBinding((AppCompatTextView) rootView);
  }
}
