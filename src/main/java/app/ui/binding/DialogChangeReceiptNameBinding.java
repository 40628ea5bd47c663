/*
 * Gives typed access to the rename-receipt dialog: its cancel and ok buttons, its divider and the
 * AnimationEditText for the new name. inflate builds R.layout.dialog_change_receipt_name without
 * attaching it, optionally adds it to the parent, then delegates to bind. bind checks five
 * children in order and builds the binding only if all are present. On the first absence it
 * reports that id's resource name and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.AnimationEditText;

import app.ui.binding.ErrorReporter;

public final class DialogChangeReceiptNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimationEditText fieldNameReceipt;

  @NonNull
  public final AppCompatButton ok;

  public DialogChangeReceiptNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull View divider,
      @NonNull AnimationEditText fieldNameReceipt, @NonNull AppCompatButton ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.fieldNameReceipt = fieldNameReceipt;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeReceiptNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView below does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_receipt_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeReceiptNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code with id holding
    // the culprit. A successful pass returns from inside, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fieldNameReceipt;
      AnimationEditText fieldNameReceipt = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameReceipt == null) {
        break missingId;
      }

      // header is looked up only so that a layout without it fails to bind; the reference is
      // dropped afterwards.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a root of another type
      // passes every check and then throws ClassCastException.
      return new DialogChangeReceiptNameBinding((ConstraintLayout) rootView, cancel, divider,
          fieldNameReceipt, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
