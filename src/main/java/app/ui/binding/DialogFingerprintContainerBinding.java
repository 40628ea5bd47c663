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

import errors.ErrorReporter;
import f7.a_2;
import f7.b_2;

/**
 * Binding for dialog_fingerprint_container. Its content view is wrapped in its own
 * FingerprintViewBinding.
 */
public final class DialogFingerprintContainerBinding implements a_2 {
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
      Button btCancel = b_2.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The buttonPanel, content and spacer ids come from com.facebook.R but are searched in this
      // layout's tree. buttonPanel and spacer must exist, though no field keeps them.
      id = com.facebook.R.id.buttonPanel;
      LinearLayout buttonPanel = b_2.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = com.facebook.R.id.content;
      View content = b_2.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is made before the spacer lookup. A view missing inside content is
      // therefore handled by FingerprintViewBinding.bind before spacer is checked.
      FingerprintViewBinding binding_content = FingerprintViewBinding.bind(content);

      id = com.facebook.R.id.spacer;
      Space spacer = b_2.findChildViewById(rootView, id);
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
