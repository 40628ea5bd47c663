/*
 * Binds the overview bottom-sheet item layout, a ConstraintLayout row with dividers, a space, two
 * icons, a progress bar and a text. inflate builds the row and hands its root to bind. bind walks
 * nine ids in a fixed order, and the constructor runs only when every one is found. At the first
 * absent id it reports that id's resource name through ErrorReporter and returns null. Two of the
 * nine ids are layout helpers that are checked but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomSheetOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View itemBottomDivider;

  @NonNull
  public final View itemBottomSpace;

  /**
   * itemIcDone and itemIcIsHere are separate ImageViews, and each must exist on its own for the
   * bind to succeed.
   */
  @NonNull
  public final ImageView itemIcDone;

  @NonNull
  public final ImageView itemIcIsHere;

  @NonNull
  public final ProgressBar itemProcedureCounter;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View itemTopDivider;

  public ItemBottomSheetOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomDivider, @NonNull View itemBottomSpace,
      @NonNull ImageView itemIcDone, @NonNull ImageView itemIcIsHere,
      @NonNull ProgressBar itemProcedureCounter, @NonNull TextView itemText,
      @NonNull View itemTopDivider) {
    this.rootView = rootView;
    this.itemBottomDivider = itemBottomDivider;
    this.itemBottomSpace = itemBottomSpace;
    this.itemIcDone = itemIcDone;
    this.itemIcIsHere = itemIcIsHere;
    this.itemProcedureCounter = itemProcedureCounter;
    this.itemText = itemText;
    this.itemTopDivider = itemTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated ConstraintLayout; addView attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.item_bottom_sheet_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The Barrier and the Guideline are ConstraintLayout helpers looked up only to confirm they
      // exist. They are the first two checks, so a layout without them fails before any displayed
      // view is examined.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.itemIcDone;
      ImageView itemIcDone = ViewBindings.findChildViewById(rootView, id);
      if (itemIcDone == null) {
        break missingId;
      }

      id = R.id.itemIcIsHere;
      ImageView itemIcIsHere = ViewBindings.findChildViewById(rootView, id);
      if (itemIcIsHere == null) {
        break missingId;
      }

      id = R.id.itemProcedureCounter;
      // The generic lookup casts to the declared type on assignment, so a view with this id that
      // is not a ProgressBar throws ClassCastException instead of being reported as missing.
      ProgressBar itemProcedureCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemProcedureCounter == null) {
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

      // Nine ids are checked but only seven child views are stored, passed in the same order as
      // the fields are declared.
      return new ItemBottomSheetOverviewBinding((ConstraintLayout) rootView, itemBottomDivider,
          itemBottomSpace, itemIcDone, itemIcIsHere, itemProcedureCounter, itemText, itemTopDivider);
    }
    // Reached only by a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
