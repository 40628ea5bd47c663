/*
 * Binds the mode-number bottom-sheet item layout: a LinearLayout with a text view and three plain
 * views named as dividers and a space. inflate builds one item and passes it to bind. bind checks
 * the four ids in order and builds the binding only when all four exist; at the first absent id it
 * reports the resource name through ErrorReporter and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomSheetModeNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The dividers and the space are typed as plain View, so a view of any class with the matching
   * id satisfies the lookup.
   */
  @NonNull
  public final View itemBottomDivider;

  @NonNull
  public final View itemBottomSpace;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View itemTopDivider;

  public ItemBottomSheetModeNumberBinding(@NonNull LinearLayout rootView,
      @NonNull View itemBottomDivider, @NonNull View itemBottomSpace, @NonNull TextView itemText,
      @NonNull View itemTopDivider) {
    this.rootView = rootView;
    this.itemBottomDivider = itemBottomDivider;
    this.itemBottomSpace = itemBottomSpace;
    this.itemText = itemText;
    this.itemTopDivider = itemTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetModeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent with attach false; it gets parent's layout params but is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_sheet_mode_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetModeNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run bottom divider, bottom space, text, top divider; that order decides which id is
      // named when more than one is missing.
      id = R.id.itemBottomDivider;
      View itemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomDivider == null) {
        break missingId;
      }

      id = R.id.itemBottomSpace;
      View itemBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSpace == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemTopDivider;
      View itemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTopDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups have passed.
      return new ItemBottomSheetModeNumberBinding((LinearLayout) rootView, itemBottomDivider,
          itemBottomSpace, itemText, itemTopDivider);
    }
    // The message is ErrorReporter's only input; the caller gets null and must not use the result
    // as a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
