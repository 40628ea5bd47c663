/*
 * Binds the search results label item layout, a LinearLayout with a top divider and a results text
 * view, to typed fields. inflate builds the item and hands its root to bind. bind requires both
 * ids, the divider first, and builds the binding only when both are found; otherwise it reports
 * the missing id's resource name and returns null.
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

public final class ItemSearchResultLabelNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The divider is typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View itemSpSearchTopDivider;

  @NonNull
  public final TextView tvResults;

  public ItemSearchResultLabelNewBinding(@NonNull LinearLayout rootView,
      @NonNull View itemSpSearchTopDivider, @NonNull TextView tvResults) {
    this.rootView = rootView;
    this.itemSpSearchTopDivider = itemSpSearchTopDivider;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSearchResultLabelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but joins parent only through the addView below.
    View root = inflater.inflate(R.layout.item_search_result_label_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchResultLabelNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If the divider is missing, tvResults is never checked and the report names the divider's
      // id.
      id = R.id.itemSpSearchTopDivider;
      View itemSpSearchTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchTopDivider == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      return new ItemSearchResultLabelNewBinding((LinearLayout) rootView, itemSpSearchTopDivider,
          tvResults);
    }
    // Reached only by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
