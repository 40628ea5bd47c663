/*
 * Binds the update-product dialog layout, keeping its root and two buttons, update and
 * continueAssembly. The layout's other parts are checked only for presence. The getters give
 * screen code another name for each button. inflate builds the layout and passes its root to bind.
 * bind validates six ids in order and returns null after reporting the first one missing, so a
 * returned binding always has all three fields set.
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

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpdateProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueAssembly;

  @NonNull
  public final AppCompatButton update;

  public DialogUpdateProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueAssembly, @NonNull AppCompatButton update) {
    this.rootView = rootView;
    this.continueAssembly = continueAssembly;
    this.update = update;
  }

  /** Name the screen code reads for update. */
  @NonNull
  public AppCompatButton getUpdateButton() {
    return update;
  }

  /** Name the screen code reads for continueAssembly. */
  @NonNull
  public AppCompatButton getContinueButton() {
    return continueAssembly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root instead of
    // parent and bind can check it.
    View root = inflater.inflate(R.layout.dialog_update_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // card, constraint_layout_root, updateAvailable and updatedDescription are checked for
      // presence only; the binding keeps just the root and the two buttons.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This id is searched among the views under rootView, so a view with this id must exist
      // below the root for the check to pass.
      id = R.id.constraint_layout_root;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.continueAssembly;
      AppCompatButton continueAssembly = ViewBindings.findChildViewById(rootView, id);
      if (continueAssembly == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateAvailable;
      AppCompatTextView updateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailable == null) {
        break missingId;
      }

      id = R.id.updatedDescription;
      AppCompatTextView updatedDescription = ViewBindings.findChildViewById(rootView, id);
      if (updatedDescription == null) {
        break missingId;
      }

      // The constructor takes continueAssembly before update, the same order as the fields, even
      // though update is the first getter.
      return new DialogUpdateProductBinding((ConstraintLayout) rootView, continueAssembly, update);
    }
    // The id left over from the failed step is turned into its resource name, so the report shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
