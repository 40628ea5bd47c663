/*
 * Binds a search bar layout that includes a toolbar header. bind requires eight children, binds
 * the included header through ToolbarHeaderBinding.bind, and keeps only the root, that nested
 * binding and the title. The search field, the clear and search icons, the text input container
 * and both guidelines must be present but are not stored. The first id without a matching child
 * ends the search, and its resource name is passed to ErrorReporter.report. There is no inflate;
 * TokensFragmentBinding.bind is one caller that supplies the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ErrorReporter;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding object for the included view rather than a View; its value comes from
   * ToolbarHeaderBinding.bind.
   */
  @NonNull
  public final ToolbarHeaderBinding menuButton;

  @NonNull
  public final TextView title;

  /**
   * The parameter inclMenuButton is stored in the field menuButton, and getToolbar returns that
   * same object.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarHeaderBinding inclMenuButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.menuButton = inclMenuButton;
    this.title = title;
  }

  /** Name the screen code reads for menuButton. */
  @NonNull
  public ToolbarHeaderBinding getToolbar() {
    return menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of another type throws only once endGuide and
      // etSearch have been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.inclMenuButton;
      View inclMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (inclMenuButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups of this layout, so
      // ToolbarHeaderBinding.bind examines the included view before ivClear and the rest are
      // searched.
      ToolbarHeaderBinding binding_inclMenuButton = ToolbarHeaderBinding.bind(inclMenuButton);

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      TextInputLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchBarBinding(layout, binding_inclMenuButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
