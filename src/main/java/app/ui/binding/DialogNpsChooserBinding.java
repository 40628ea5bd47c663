/*
 * Binds the NPS chooser dialog layout: two buttons, a close icon and a subtitle. It also exposes
 * the buttons and the icon under a second set of getter names. inflate builds the layout and hands
 * the root to bind. bind looks up each required id in order and stops at the first absent one,
 * reporting its resource name through ErrorReporter and returning null, so the constructor runs
 * only once every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansAppCompatButton;
import com.galvelio.mobile.widget.OpenSansAppCompatTextView;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNpsChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OpenSansAppCompatButton btNegative;

  @NonNull
  public final OpenSansAppCompatButton btPositive;

  @NonNull
  public final AppCompatImageView ivCloseNpsChooser;

  @NonNull
  public final OpenSansAppCompatTextView subTitleNpsChooser;

  public DialogNpsChooserBinding(@NonNull LinearLayout rootView,
      @NonNull OpenSansAppCompatButton btNegative, @NonNull OpenSansAppCompatButton btPositive,
      @NonNull AppCompatImageView ivCloseNpsChooser,
      @NonNull OpenSansAppCompatTextView subTitleNpsChooser) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ivCloseNpsChooser = ivCloseNpsChooser;
    this.subTitleNpsChooser = subTitleNpsChooser;
  }

  /** Name the screen code reads for btNegative. */
  @NonNull
  public OpenSansAppCompatButton getNegativeButton() {
    return btNegative;
  }

  /** Name the screen code reads for btPositive. */
  @NonNull
  public OpenSansAppCompatButton getPositiveButton() {
    return btPositive;
  }

  /** Name the screen code reads for ivCloseNpsChooser. */
  @NonNull
  public AppCompatImageView getCloseIcon() {
    return ivCloseNpsChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNpsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached gives the root the parent's layout params; the
    // manual addView then attaches it only when asked, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_nps_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNpsChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the id that failed. For example, if btNegative is found but btPositive is absent, id
    // equals R.id.btPositive and the report names the package:id/btPositive resource.
    missingId: {
      id = R.id.btNegative;
      OpenSansAppCompatButton btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.btPositive;
      OpenSansAppCompatButton btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.ivCloseNpsChooser;
      AppCompatImageView ivCloseNpsChooser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNpsChooser == null) {
        break missingId;
      }

      id = R.id.subTitleNpsChooser;
      OpenSansAppCompatTextView subTitleNpsChooser = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNpsChooser == null) {
        break missingId;
      }

      // titleNpsChooser is required to exist but is not stored; if it is absent, the whole bind
      // fails like any other id.
      id = R.id.titleNpsChooser;
      OpenSansAppCompatTextView titleNpsChooser = ViewBindings.findChildViewById(rootView, id);
      if (titleNpsChooser == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. It runs only after every lookup has
      // passed, so a root of another type throws here rather than being reported by name.
      return new DialogNpsChooserBinding((LinearLayout) rootView, btNegative, btPositive,
          ivCloseNpsChooser, subTitleNpsChooser);
    }
    // Reached only through a break. getResourceName turns the integer id into the
    // package:type/entry form, and the null return leaves the caller to handle the failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
