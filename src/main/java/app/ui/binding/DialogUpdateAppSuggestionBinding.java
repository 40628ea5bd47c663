/*
 * Binds the update-suggestion dialog layout, a FrameLayout root holding two buttons and a
 * description text, to typed fields. Callers inflate the layout, with or without a parent, or bind
 * an existing tree. bind checks the three ids in order and builds the binding only when all are
 * found; otherwise it reports the first absent id by resource name and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpdateAppSuggestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatTextView description;

  public DialogUpdateAppSuggestionBinding(@NonNull FrameLayout rootView, @NonNull Button cancel,
      @NonNull Button confirmButton, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmButton = confirmButton;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateAppSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root carries no parent layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  public static DialogUpdateAppSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_update_app_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateAppSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order cancel, confirmButton, description, and only the first one
      // missing is reported; if several are absent, fixing one lets the next surface on the
      // following run.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Each found view goes straight into the constructor, so every field is non-null whenever a
      // binding is returned.
      return new DialogUpdateAppSuggestionBinding((FrameLayout) rootView, cancel, confirmButton,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
