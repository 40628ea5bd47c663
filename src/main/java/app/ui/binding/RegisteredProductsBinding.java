/*
 * Binds the registered products layout: an optional product header, a RecyclerView listing
 * registered products and a container for registering another product. bind first binds the header
 * if clHeader exists, then requires four children in order. The plus icon and the another-product
 * text must exist but are not stored. The first missing required view ends the block and is
 * reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansTextView;

import app.ui.binding.ErrorReporter;

public final class RegisteredProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final ProductHeaderBinding header;

  @NonNull
  public final LinearLayout registerAnotherContainer;

  @NonNull
  public final RecyclerView registeredList;

  public RegisteredProductsBinding(@NonNull ConstraintLayout rootView,
      @Nullable ProductHeaderBinding header, @NonNull LinearLayout registerAnotherContainer,
      @NonNull RecyclerView registeredList) {
    this.rootView = rootView;
    this.header = header;
    this.registerAnotherContainer = registerAnotherContainer;
    this.registeredList = registeredList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View header;
      id = R.id.clHeader;
      header = ViewBindings.findChildViewById(rootView, id);
      // When clHeader is absent, headerBinding stays null and binding carries on; the header is
      // the only optional part.
      ProductHeaderBinding headerBinding = null;
      if (header != null) {
        headerBinding = ProductHeaderBinding.bind(header);
      }
      // id is overwritten here, so a missing clHeader is never the name that gets reported.
      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.registerAnotherContainer;
      LinearLayout registerAnotherContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerAnotherContainer == null) {
        break missingId;
      }

      id = R.id.rvRegistered;
      // The rvRegistered list is exposed under the name registeredList.
      RecyclerView registeredList = ViewBindings.findChildViewById(rootView, id);
      if (registeredList == null) {
        break missingId;
      }

      id = R.id.tvAnotherProduct;
      OpenSansTextView tvAnotherProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherProduct == null) {
        break missingId;
      }

      return new RegisteredProductsBinding((ConstraintLayout) rootView, headerBinding,
          registerAnotherContainer, registeredList);
    }
    // For example, if rvRegistered is missing but ivPlus and registerAnotherContainer exist, id
    // holds R.id.rvRegistered, that name is reported, and tvAnotherProduct is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
