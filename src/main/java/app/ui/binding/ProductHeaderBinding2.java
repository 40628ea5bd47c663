/*
 * Binds a header layout whose root is a CollapsibleToolbar holding a model container, a model
 * number, a scrolling product name, a progress bar and a square image. There is no inflate method,
 * so it is only bound from a view already in a tree, as GuidesFragmentBinding does with its motion
 * view. All five children are required and are checked in a fixed order. The first one absent is
 * named to ErrorReporter.report, and null is returned if that call returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.CollapsibleToolbar;
import com.galvelio.mobile.widget.HorizontalScrollTextView;
import com.galvelio.mobile.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class ProductHeaderBinding2 implements ViewBinding {
  @NonNull
  public final CollapsibleToolbar rootView;

  @NonNull
  public final LinearLayout containerProductModel;

  @NonNull
  public final TextView modelNumber;

  @NonNull
  public final HorizontalScrollTextView productName;

  @NonNull
  public final ProgressBar progressBar;

  public ProductHeaderBinding2(@NonNull CollapsibleToolbar rootView,
      @NonNull LinearLayout containerProductModel, @NonNull TextView modelNumber,
      @NonNull HorizontalScrollTextView productName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.containerProductModel = containerProductModel;
    this.modelNumber = modelNumber;
    this.productName = productName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return rootView;
  }

  /**
   * rootView is expected to be the toolbar itself; the children are searched beneath it.
   */
  public static ProductHeaderBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      id = R.id.containerProductModelView;
      LinearLayout containerProductModel = ViewBindings.findChildViewById(rootView, id);
      if (containerProductModel == null) {
        break missingId;
      }

      // The cast follows the first lookup, so an absent model container is reported before a wrong
      // root type would throw ClassCastException.
      CollapsibleToolbar rootView1 = (CollapsibleToolbar) rootView;

      id = R.id.ivMarketingImage;
      // This image must exist for the bind to succeed, like the other children, and its absence is
      // reported under ivMarketingImage.
      SquareImageView ivMarketingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketingImage == null) {
        break missingId;
      }

      id = R.id.modelNumber;
      TextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.productName;
      HorizontalScrollTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order of root, container, model number, name and
      // progress bar.
      return new ProductHeaderBinding2(rootView1, containerProductModel,
          modelNumber, productName, progressBar);
    }
    // If several children are absent, only the first in lookup order, starting with
    // containerProductModelView, is named.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
