/*
 * Binds the NPS thank-you layout: a ConstraintLayout root with a clickable placeholder, an OK
 * button, title and body texts and a Group, all of them required. bind looks each one up in turn
 * inside a labeled block. The first one not found exits the block with id still holding its id,
 * which is turned into a resource name and reported. The binding is built only when all five are
 * found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansAppCompatButton;

import app.ui.binding.ErrorReporter;

public final class NpsThankYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final OpenSansAppCompatButton okButton;

  @NonNull
  public final AppCompatTextView thankYouBody;

  @NonNull
  public final Group thankYouGroup;

  @NonNull
  public final AppCompatTextView thankYouTitle;

  public NpsThankYouBinding(@NonNull ConstraintLayout rootView, @NonNull View placeholder,
      @NonNull OpenSansAppCompatButton okButton, @NonNull AppCompatTextView thankYouBody,
      @NonNull Group thankYouGroup, @NonNull AppCompatTextView thankYouTitle) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.okButton = okButton;
    this.thankYouBody = thankYouBody;
    this.thankYouGroup = thankYouGroup;
    this.thankYouTitle = thankYouTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsThankYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickablePlaceholder;
      // The placeholder is typed as a plain View, so any widget with this id passes the lookup.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.okButtonNps;
      OpenSansAppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.thankYouBody;
      AppCompatTextView thankYouBody = ViewBindings.findChildViewById(rootView, id);
      if (thankYouBody == null) {
        break missingId;
      }

      id = R.id.thankYouGroup;
      // A ConstraintLayout Group is itself a child View with an id, so it is found by the same
      // lookup as the visible widgets.
      Group thankYouGroup = ViewBindings.findChildViewById(rootView, id);
      if (thankYouGroup == null) {
        break missingId;
      }

      id = R.id.thankYouTitle;
      AppCompatTextView thankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of going through the missing-view report.
      return new NpsThankYouBinding((ConstraintLayout) rootView, placeholder, okButton, thankYouBody,
          thankYouGroup, thankYouTitle);
    }
    // Reports the missing view by resource name; report throws, so null is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
