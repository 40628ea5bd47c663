/*
 * Binds a search list card from R.layout.item_sp_search_new. bind casts the root to CardView and
 * resolves the single mainContent view, whose child views are then bound by
 * ItemSpSearchContentBinding. Card-level code uses rootView, and the inner views are reached
 * through mainContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ItemSpSearchContentBinding mainContent;

  public ItemSpSearchBinding(@NonNull CardView rootView,
      @NonNull ItemSpSearchContentBinding mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the card root; attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_sp_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set, so a root that is not a CardView throws ClassCastException
      // instead of reaching the missing-id report.
      CardView root = (CardView) rootView;

      // mainContent is the only id checked here, so any report from this method names it.
      id = R.id.mainContent;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The found view goes to ItemSpSearchContentBinding.bind, which resolves the content block's
      // own children.
      ItemSpSearchContentBinding binding_mainContent = ItemSpSearchContentBinding.bind(mainContent);

      return new ItemSpSearchBinding(root, binding_mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
