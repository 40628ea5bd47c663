/*
 * Binds the fingerprint section layout, its icon and status text, to typed fields. It has no
 * inflate method, so it only binds a view that already exists, such as the nested content view of
 * the fingerprint dialog container. bind verifies three ids in order. At the first absent one it
 * reports that id's resource name and returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FingerprintViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  public FingerprintViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FingerprintViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once instead of reaching the missing-id report.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // fingerprintDescription must be present but is not kept in the binding.
      id = R.id.fingerprintDescription;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprintStatus;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      // The stored fields are the icon and the status text; they keep their fingerprint-prefixed
      // view ids under shorter field names.
      return new FingerprintViewBinding(rootView2, fingerprintIcon, fingerprintStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
