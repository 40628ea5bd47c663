/*
 * Wraps the delete-receipt dialog layout so callers get typed references to its close icon,
 * confirm button and divider. inflate builds the layout from R.layout.dialog_delete_receipt and
 * hands the root to bind. bind can also be called on a view inflated elsewhere, and it looks up
 * each required child by id in a fixed order. When every lookup succeeds, the found views go to
 * the constructor. The first one not found stops the search, and its resource name is passed to
 * ErrorReporter.report.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansTextView;

import app.ui.binding.ErrorReporter;

public final class DeleteReceiptDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDelete;

  @NonNull
  public final AppCompatButton confirmDelete;

  @NonNull
  public final View divider;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one was
   * found before calling this.
   */
  public DeleteReceiptDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDelete, @NonNull AppCompatButton confirmDelete,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeDelete = closeDelete;
    this.confirmDelete = confirmDelete;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReceiptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_delete_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReceiptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was missing. For example, with confirmDelete absent, id is R.id.confirmDelete and
    // the report below names that resource.
    missingId: {
      id = R.id.closeDeleteReceipt;
      ImageView closeDeleteReceipt = ViewBindings.findChildViewById(rootView, id);
      if (closeDeleteReceipt == null) {
        break missingId;
      }

      id = R.id.confirmDelete;
      AppCompatButton confirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelete == null) {
        break missingId;
      }

      // deleteDescription and titleDeleteReceiptDialog are only checked for presence: either one
      // missing fails the bind, although neither is kept in a field.
      id = R.id.deleteDescription;
      OpenSansTextView deleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescription == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleDeleteReceiptDialog;
      TextView titleDeleteReceiptDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDeleteReceiptDialog == null) {
        break missingId;
      }

      return new DeleteReceiptDialogBinding((ConstraintLayout) rootView, closeDeleteReceipt,
          confirmDelete, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
