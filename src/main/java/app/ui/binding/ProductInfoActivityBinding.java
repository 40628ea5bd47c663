/*
 * Binds the product info activity layout: a FrameLayout root holding a lock screen, a container
 * for product content and a progress bar. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, attaches if asked, and hands the root to bind. bind looks up the
 * three children in order and reports the first one missing by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ProductInfoActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout lockScreen;

  @NonNull
  public final FrameLayout productInfoContainer;

  @NonNull
  public final ProgressBar progressBar;

  public ProductInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lockScreen, @NonNull FrameLayout productInfoContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lockScreen = lockScreen;
    this.productInfoContainer = productInfoContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the null parent is never used by addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lockScreen;
      // lockScreen and productInfoContainer are both FrameLayouts, so only their ids tell them
      // apart; a layout that swapped the ids would still bind.
      FrameLayout lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      FrameLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's root type; any other root throws
      // ClassCastException rather than being reported.
      return new ProductInfoActivityBinding((FrameLayout) rootView, lockScreen,
          productInfoContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
