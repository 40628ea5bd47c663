/*
 * Binds the fingerprint dialog container layout to typed fields: a cancel button and a nested
 * fingerprint section, whose own views are bound by FingerprintViewBinding. A caller either
 * inflates the layout, which then binds it, or binds a view tree it already has. bind checks each
 * required id in a fixed order. At the first absent id it reports that id's resource name through
 * ErrorReporter and returns null instead of a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFingerprintContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final FingerprintViewBinding content;

  public DialogFingerprintContainerBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull FingerprintViewBinding content) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFingerprintContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while the returned view stays the layout root; with true the inflater would hand back parent
    // itself, which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_fingerprint_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFingerprintContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // buttonPanel and spacer must be present for the bind to succeed, yet no field keeps either
      // of them.
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested view is passed to FingerprintViewBinding.bind, which runs its own id checks and
      // its own error report.
      FingerprintViewBinding binding_content = FingerprintViewBinding.bind(content);

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new DialogFingerprintContainerBinding((LinearLayout) rootView, btCancel,
          binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
