/*
 * Binds the unsupported dialog, a card showing a message plus email, phone and website text, with
 * an okay button. inflate builds R.layout.unsupported_dialog and calls bind. bind needs seven
 * children in a fixed order and keeps all of them except the inner view with id
 * constraint_layout_root. The first absent child ends the search, and its resource name is passed
 * to ErrorReporter.report.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class UnsupportedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton okayButton;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView website;

  public UnsupportedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView email, @NonNull AppCompatTextView message,
      @NonNull AppCompatButton okayButton, @NonNull AppCompatTextView phone,
      @NonNull AppCompatTextView website) {
    this.rootView = rootView;
    this.card = card;
    this.email = email;
    this.message = message;
    this.okayButton = okayButton;
    this.phone = phone;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.unsupported_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Only presence is checked. R.id.constraint_layout_root is also used by DialogCommonBinding,
      // but lookups search only below the given root, so the two layouts are resolved separately.
      id = R.id.constraint_layout_root;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The field okayButton maps to the id okay_button; the other ids here match their field
      // names as written.
      id = R.id.okay_button;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.website;
      AppCompatTextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order, since the four
      // AppCompatTextView arguments would compile in any order.
      return new UnsupportedDialogBinding((ConstraintLayout) rootView, card, email, message,
          okayButton, phone, website);
    }
    // For example, a layout lacking only website passes six checks, breaks with id set to
    // R.id.website, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
