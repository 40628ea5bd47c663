/*
 * Binds the brand item layout, a ConstraintLayout holding an icon and a progress bar, to typed
 * fields. inflate builds the item and passes its root to bind. bind requires both ids, icon first.
 * If either is missing it reports that id's resource name through ErrorReporter and returns null
 * instead of a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  public ItemBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified com.galvelio.mobile.R names the same class as the imported R, so this is
    // the same layout reference the short form would give.
    View root = inflater.inflate(com.galvelio.mobile.R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // icon resolves from com.facebook.R and progressBar from com.galvelio.mobile.R. Both are
      // searched in the same view tree.
      id = R.id.icon;
      // If icon is absent, progressBar is never looked up, and the report names the icon id.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.galvelio.mobile.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both children are stored, and the root is cast to ConstraintLayout only after both lookups
      // have passed.
      return new ItemBrandBinding((ConstraintLayout) rootView, icon, progressBar);
    }
    // getResourceName resolves whichever id failed, from either spelling of R, to its
    // package:type/entry name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
