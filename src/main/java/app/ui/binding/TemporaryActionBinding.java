/*
 * Binds the fragment_temporary_action layout, exposing only the ivCloseTemporaryAction image view
 * beside the ConstraintLayout root. bind checks ivCloseTemporaryAction, ivLogoHoliday and
 * ivTextHoliday in that order and builds the binding only if all three exist. The last two are
 * required but not kept, and the first missing ID goes to ErrorReporter.report with null returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.jsibbold.zoomage.ZoomageView;

import app.ui.binding.ErrorReporter;

public final class TemporaryActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseTemporaryAction;

  public TemporaryActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseTemporaryAction) {
    this.rootView = rootView;
    this.ivCloseTemporaryAction = ivCloseTemporaryAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemporaryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by a manual addView keeps parent's layout parameters on the
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_temporary_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemporaryActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseTemporaryAction;
      AppCompatImageView ivCloseTemporaryAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTemporaryAction == null) {
        break missingId;
      }

      id = R.id.ivLogoHoliday;
      AppCompatImageView ivLogoHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHoliday == null) {
        break missingId;
      }

      id = R.id.ivTextHoliday;
      // Only the presence of this view matters; the found ZoomageView is discarded once the check
      // passes.
      ZoomageView ivTextHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivTextHoliday == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all three checks have passed.
      return new TemporaryActionBinding((ConstraintLayout) rootView, ivCloseTemporaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
