/*
 * Binds the sp_dialog_confirm_message layout to typed fields for its header, two buttons, two
 * spacer views and message text. inflate builds the tree and passes the root to bind, which checks
 * each required child by ID in a fixed order and calls the constructor once all six are present;
 * the first absent ID goes to ErrorReporter.report and null is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansButton;
import com.galvelio.mobile.widget.OpenSansTextView;

import app.ui.binding.ErrorReporter;

public final class ConfirmMessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final OpenSansButton noButton;

  @NonNull
  public final OpenSansButton okButton;

  @NonNull
  public final View spaceFooter;

  @NonNull
  public final View spaceHeader;

  @NonNull
  public final OpenSansTextView messageText;

  public ConfirmMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull OpenSansButton noButton, @NonNull OpenSansButton okButton,
      @NonNull View spaceFooter, @NonNull View spaceHeader, @NonNull OpenSansTextView messageText) {
    this.rootView = rootView;
    this.header = header;
    this.noButton = noButton;
    this.okButton = okButton;
    this.spaceFooter = spaceFooter;
    this.spaceHeader = spaceHeader;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps parent's layout parameters on the
    // root while the flag alone decides attachment; parent has to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.sp_dialog_confirm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Resource IDs and field names differ here: no feeds noButton, ok feeds okButton, and text
      // below feeds messageText.
      id = R.id.no;
      OpenSansButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.ok;
      OpenSansButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.spaceFooter;
      View spaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (spaceFooter == null) {
        break missingId;
      }

      id = R.id.spaceHeader;
      View spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.text;
      OpenSansTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails with
      // ClassCastException rather than a reported ID.
      return new ConfirmMessageDialogBinding((LinearLayout) rootView, header, noButton, okButton,
          spaceFooter, spaceHeader, textView);
    }
    // id still holds the last ID assigned before the break, which is the one whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
