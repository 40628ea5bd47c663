/*
 * Binds the product header, whose children are a mix of required views and optional views that are
 * stored as null when absent. There is no inflate, so callers pass an already inflated root to
 * bind. bind casts the root first, then looks up each id in order. Optional lookups never stop the
 * search, while a missing required view ends it and its resource name goes to
 * ErrorReporter.report. Three getters give alternate names for the progress bar, warning text and
 * unlisted text fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.HorizontalScrollTextView;

import app.ui.binding.ErrorReporter;

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final TextView subtitle;

  @Nullable
  public final HorizontalScrollTextView titleView;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final ImageView headerLogo;

  @Nullable
  public final ImageView marketingImage;

  @Nullable
  public final TextView modelNumber;

  @Nullable
  public final HorizontalScrollTextView productName;

  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView unlistedImage;

  @NonNull
  public final TextView unlistedText;

  /**
   * warningGroup is a ConstraintLayout Group, a helper that applies visibility and similar
   * properties to the views it references.
   */
  @NonNull
  public final Group warningGroup;

  @NonNull
  public final TextView warningText;

  /**
   * The argument order must match the call in bind, since several neighboring parameters share a
   * type and a swap would still compile.
   */
  public ProductHeaderBinding(@NonNull ConstraintLayout rootView, @Nullable TextView subtitle,
      @Nullable HorizontalScrollTextView titleView, @NonNull ImageView headerBack,
      @NonNull ImageView headerLogo, @Nullable ImageView marketingImage,
      @Nullable TextView modelNumber, @Nullable HorizontalScrollTextView productName,
      @Nullable ProgressBar progressBar, @NonNull ImageView shareButton,
      @NonNull ImageView unlistedImage, @NonNull TextView unlistedText,
      @NonNull Group warningGroup, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.titleView = titleView;
    this.headerBack = headerBack;
    this.headerLogo = headerLogo;
    this.marketingImage = marketingImage;
    this.modelNumber = modelNumber;
    this.productName = productName;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.unlistedImage = unlistedImage;
    this.unlistedText = unlistedText;
    this.warningGroup = warningGroup;
    this.warningText = warningText;
  }

  /** Name the screen code reads for progressBar. */
  @Nullable
  public ProgressBar getMarketingImageProgress() {
    // Returns the same object as the public field, so both access paths see one view.
    return progressBar;
  }

  /** Name the screen code reads for warningText. */
  @NonNull
  public TextView getWarningMessage() {
    return warningText;
  }

  /** Name the screen code reads for unlistedText. */
  @NonNull
  public TextView getUnlistedLabel() {
    return unlistedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before anything is reported. The same reference is later passed as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Optional view, may be null.
      id = R.id.hscViewSubTitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);

      // Optional view, may be null.
      id = R.id.hscViewTitle;
      HorizontalScrollTextView titleView = ViewBindings.findChildViewById(rootView, id);

      // Required lookups start here. If ivHeaderBack is missing, id is R.id.ivHeaderBack at the
      // break, and the optional lookups above have no effect on that outcome.
      id = R.id.ivHeaderBack;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.ivHeaderLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // Optional views, may be null.
      id = R.id.marketingImage;
      ImageView marketingImage = ViewBindings.findChildViewById(rootView, id);

      // These lookups also reassign id but never break, so id only matters for the required checks
      // that follow.
      id = R.id.modelNumber;
      TextView modelNumber = ViewBindings.findChildViewById(rootView, id);

      id = R.id.productName;
      HorizontalScrollTextView productName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBarHeaderMarketing;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // statusesContainer and warningImage must be found for the bind to succeed, but neither is
      // stored in a field.
      id = R.id.statusesContainer;
      ConstraintLayout statusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusesContainer == null) {
        break missingId;
      }

      id = R.id.unlistedImage;
      ImageView unlistedImage = ViewBindings.findChildViewById(rootView, id);
      if (unlistedImage == null) {
        break missingId;
      }

      id = R.id.unlistedText;
      TextView unlistedText = ViewBindings.findChildViewById(rootView, id);
      if (unlistedText == null) {
        break missingId;
      }

      id = R.id.warningGroup;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // root is the cast rootView, so getRoot returns the very view that was passed in.
      return new ProductHeaderBinding(root, subtitle, titleView, headerBack,
          headerLogo, marketingImage, modelNumber, productName, progressBar, shareButton,
          unlistedImage, unlistedText, warningGroup, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
