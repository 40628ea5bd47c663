/*
 * Binds the product info fragment layout: an optional header bound through ProductHeaderBinding, a
 * required fragment container and a required navigation ComposeView. The header is looked up first
 * but never breaks out of the block, so a layout without clHeader binds with a null header. The
 * fragment container must exist but is not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ProductInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final ProductHeaderBinding header;

  @NonNull
  public final ComposeView navigationPanel;

  public ProductInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable ProductHeaderBinding header, @NonNull ComposeView navigationPanel) {
    this.rootView = rootView;
    this.header = header;
    this.navigationPanel = navigationPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View header;
      id = R.id.clHeader;
      header = ViewBindings.findChildViewById(rootView, id);
      // headerBinding stays null when clHeader is absent, which matches the Nullable header field;
      // when clHeader is present, the child is handed to ProductHeaderBinding.bind.
      ProductHeaderBinding headerBinding = null;
      if (header != null) {
        headerBinding = ProductHeaderBinding.bind(header);
      }
      // The root cast comes before the required lookups, so a wrong root type throws even when
      // children are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigationPanel;
      ComposeView navigationPanel = ViewBindings.findChildViewById(rootView, id);
      if (navigationPanel == null) {
        break missingId;
      }

      return new ProductInfoFragmentBinding(rootLayout, headerBinding, navigationPanel);
    }
    // Here id can only hold fragmentContainer or navigationPanel, because the header lookup never
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
