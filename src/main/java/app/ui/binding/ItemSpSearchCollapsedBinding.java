/*
 * Binds the collapsed search item from R.layout.item_sp_search_collapsed_new, exposing a name
 * TextView and a ProgressBar. bind casts the root to ConstraintLayout first, then resolves the
 * name and progress ids in that order. The binding exists only when both are found; otherwise the
 * first missing id is reported through ErrorReporter by resource name. The field names match those
 * in ItemSpSearchContentBinding, but these views belong to a separate layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchCollapsedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSpSearchName;

  @NonNull
  public final ProgressBar itemSpSearchProgress;

  public ItemSpSearchCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSpSearchName, @NonNull ProgressBar itemSpSearchProgress) {
    this.rootView = rootView;
    this.itemSpSearchName = itemSpSearchName;
    this.itemSpSearchProgress = itemSpSearchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root; the parent is joined by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sp_search_collapsed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpSearchCollapsedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // before id is assigned.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The name is checked before the progress bar, so with both missing the message names
      // itemSpSearchName.
      id = R.id.itemSpSearchName;
      TextView itemSpSearchName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchName == null) {
        break missingId;
      }

      id = R.id.itemSpSearchProgress;
      ProgressBar itemSpSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchProgress == null) {
        break missingId;
      }

      // Uses the root already cast above rather than casting rootView again.
      return new ItemSpSearchCollapsedBinding(root, itemSpSearchName, itemSpSearchProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
