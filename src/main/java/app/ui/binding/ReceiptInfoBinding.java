/*
 * Binds the receipt detail layout: back, delete and share buttons, the receipt name and its
 * container, a zoomable preview image and a progress bar. bind checks nine children in a fixed
 * order, including header and footer FrameLayouts that are required but not kept. It stops at the
 * first missing one and reports its resource name. bind passes the root ConstraintLayout twice to
 * the constructor, so rootView and contentLayout are then the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansTextView;
import com.jsibbold.zoomage.ZoomageView;

import app.ui.binding.ErrorReporter;

public final class ReceiptInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout receiptNameContainer;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ZoomageView previewImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OpenSansTextView receiptName;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shareButton;

  public ReceiptInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout receiptNameContainer, @NonNull ImageView deleteButton,
      @NonNull ZoomageView previewImage, @NonNull ProgressBar progressBar,
      @NonNull OpenSansTextView receiptName, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.receiptNameContainer = receiptNameContainer;
    this.deleteButton = deleteButton;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.receiptName = receiptName;
    this.contentLayout = contentLayout;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added only when attachToParent is true, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_receipt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: backReceiptInfo becomes backButton, containerReceiptName
      // becomes receiptNameContainer, deleteReceipt becomes deleteButton and shareImage becomes
      // shareButton. Search by id when tracing a view back from the layout.
      id = R.id.backReceiptInfo;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.containerReceiptName;
      LinearLayout receiptNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameContainer == null) {
        break missingId;
      }

      id = R.id.deleteReceipt;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The footer and header containers are presence checks only; if either is missing from the
      // layout, bind reports it instead of returning a binding.
      id = R.id.footerContainerReceiptInfo;
      FrameLayout footerContainerReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerContainerReceiptInfo == null) {
        break missingId;
      }

      id = R.id.headerContainerReceiptInfo;
      FrameLayout headerContainerReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerReceiptInfo == null) {
        break missingId;
      }

      id = R.id.previewImage;
      // findChildViewById is generic, so the found view is cast to ZoomageView on assignment, and
      // a view of another type under this id throws ClassCastException.
      ZoomageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptName;
      OpenSansTextView receiptName = ViewBindings.findChildViewById(rootView, id);
      if (receiptName == null) {
        break missingId;
      }

      // The root cast sits between lookups, after receiptName and before shareImage. A root that
      // is not a ConstraintLayout therefore throws only if the first eight children were all
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.shareImage;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, back, name container, delete, preview,
      // progress, name, content, share. Several are ImageViews, so swapping them would still
      // compile.
      return new ReceiptInfoBinding(contentLayout, backButton, receiptNameContainer,
          deleteButton, previewImage, progressBar, receiptName, contentLayout, shareButton);
    }
    // For example, if deleteReceipt is missing, id was last set to R.id.deleteReceipt before the
    // break, so that name is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
