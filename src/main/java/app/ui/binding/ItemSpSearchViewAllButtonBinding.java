/*
 * Binds the "view all" button item from R.layout.item_sp_search_view_all_button_new: a FrameLayout
 * root holding one TextView, allProducts. bind needs only that id; if it is absent, its resource
 * name goes to ErrorReporter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchViewAllButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView allProducts;

  public ItemSpSearchViewAllButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allProducts) {
    this.rootView = rootView;
    this.allProducts = allProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchViewAllButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the FrameLayout root; attaching is done by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sp_search_view_all_button_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpSearchViewAllButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure report from this method names allProducts.
      id = R.id.allProducts;
      TextView allProducts = ViewBindings.findChildViewById(rootView, id);
      if (allProducts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSpSearchViewAllButtonBinding((FrameLayout) rootView, allProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
