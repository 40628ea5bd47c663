/*
 * Binds a row inside the expanded search list from R.layout.item_sp_search_expanded_inner_new,
 * exposing a name, a progress bar and a status text inside a CardView root. bind resolves the
 * three ids in that order and builds the binding only when all are found. The first missing one is
 * reported through ErrorReporter by resource name. The root is cast to CardView in the final
 * constructor call, after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchExpandedInnerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView itemSpSearchInnerName;

  @NonNull
  public final ProgressBar itemSpSearchInnerProgress;

  @NonNull
  public final TextView itemSpSearchInnerStatusText;

  public ItemSpSearchExpandedInnerBinding(@NonNull CardView rootView,
      @NonNull TextView itemSpSearchInnerName, @NonNull ProgressBar itemSpSearchInnerProgress,
      @NonNull TextView itemSpSearchInnerStatusText) {
    this.rootView = rootView;
    this.itemSpSearchInnerName = itemSpSearchInnerName;
    this.itemSpSearchInnerProgress = itemSpSearchInnerProgress;
    this.itemSpSearchInnerStatusText = itemSpSearchInnerStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchExpandedInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row root; addView joins it to the parent
    // only on request.
    View root = inflater.inflate(R.layout.item_sp_search_expanded_inner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpSearchExpandedInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is looked up first. If the name and the status text are both missing, the message
      // names itemSpSearchInnerName.
      id = R.id.itemSpSearchInnerName;
      TextView itemSpSearchInnerName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchInnerName == null) {
        break missingId;
      }

      id = R.id.itemSpSearchInnerProgress;
      ProgressBar itemSpSearchInnerProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchInnerProgress == null) {
        break missingId;
      }

      // The name and status text are both TextView, so exchanging their ids or arguments would
      // compile and swap what each field shows.
      id = R.id.itemSpSearchInnerStatusText;
      TextView itemSpSearchInnerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchInnerStatusText == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, which can only happen once
      // all three lookups have passed.
      return new ItemSpSearchExpandedInnerBinding((CardView) rootView, itemSpSearchInnerName,
          itemSpSearchInnerProgress, itemSpSearchInnerStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
