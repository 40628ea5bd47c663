/*
 * Holds typed references to the views of the dialog_call layout so screen code can reach them
 * without repeated lookups. inflate builds the layout tree and hands its root to bind, or bind can
 * be called on a tree that already exists. bind resolves each child by ID in a fixed order and
 * calls the constructor only when every required child is found. Otherwise it stops at the first
 * absent ID, passes that ID's resource name to ErrorReporter.report and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansAppCompatButton;
import com.galvelio.mobile.widget.OswaldTextView;

import app.ui.binding.ErrorReporter;

public final class CallDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final TextView header;

  @NonNull
  public final OpenSansAppCompatButton no;

  @NonNull
  public final OpenSansAppCompatButton ok;

  @NonNull
  public final OswaldTextView phone;

  @NonNull
  public final AppCompatTextView webSiteLabel;

  public CallDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView description,
      @NonNull View divider, @NonNull AppCompatTextView emailLabel, @NonNull TextView header,
      @NonNull OpenSansAppCompatButton no, @NonNull OpenSansAppCompatButton ok,
      @NonNull OswaldTextView phone, @NonNull AppCompatTextView webSiteLabel) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.emailLabel = emailLabel;
    this.header = header;
    this.no = no;
    this.ok = ok;
    this.phone = phone;
    this.webSiteLabel = webSiteLabel;
  }

  /** Name the screen code reads for ok. */
  @NonNull
  public OpenSansAppCompatButton getOkButton() {
    return ok;
  }

  /** Name the screen code reads for no. */
  @NonNull
  public OpenSansAppCompatButton getNoButton() {
    return no;
  }

  /** Name the screen code reads for header. */
  @NonNull
  public TextView getHeaderView() {
    return header;
  }

  /** Name the screen code reads for description. */
  @NonNull
  public AppCompatTextView getDescriptionView() {
    return description;
  }

  /** Name the screen code reads for phone. */
  @NonNull
  public OswaldTextView getPhoneView() {
    return phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout parameters for the root; the root is then added by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found;
    // the first missing ID in this order is the one reported, e.g. with both header and phone
    // absent, header is reported.
    int id;
    missingId: {
      // containerConfirmCallDialog and, further down, scrollViewCallDialog must be present for
      // binding to succeed, but neither is kept in a field.
      id = R.id.containerConfirmCallDialog;
      LinearLayout containerConfirmCallDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerConfirmCallDialog == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no;
      OpenSansAppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      OpenSansAppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone;
      OswaldTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollViewCallDialog;
      ScrollView scrollViewCallDialog = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCallDialog == null) {
        break missingId;
      }

      id = R.id.webSiteLabel;
      AppCompatTextView webSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (webSiteLabel == null) {
        break missingId;
      }

      // The cast expects the dialog_call root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new CallDialogBinding((LinearLayout) rootView, description, divider, emailLabel, header,
          no, ok, phone, webSiteLabel);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message, and the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
