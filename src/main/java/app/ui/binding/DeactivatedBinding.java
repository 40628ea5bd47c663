/*
 * Binds the views of an already built layout tree to typed fields; there is no inflate method, so
 * the caller inflates the layout and passes its root to bind. Seven children are required and
 * checked in order, and the first missing one has its ID name passed to ErrorReporter.report with
 * null returned. The deactivatedModelNumber and deactivatedProductName views are looked up without
 * a check and may be null in the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.HorizontalScrollTextView;

import app.ui.binding.ErrorReporter;

public final class DeactivatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deactivatedEmail;

  @NonNull
  public final ImageView deactivatedMarketingImage;

  @NonNull
  public final AppCompatTextView deactivatedMessage;

  /**
   * Nullable because bind stores null when the layout has no deactivatedModelNumber view, so
   * callers need a null check before use.
   */
  @Nullable
  public final TextView deactivatedModelNumber;

  @NonNull
  public final AppCompatTextView deactivatedPhone;

  /**
   * Nullable for the same reason: bind stores null when deactivatedProductName is absent.
   */
  @Nullable
  public final HorizontalScrollTextView deactivatedProductName;

  @NonNull
  public final ProgressBar deactivatedProgressBarHeaderMarketing;

  @NonNull
  public final AppCompatTextView deactivatedWebsite;

  public DeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deactivatedEmail, @NonNull ImageView deactivatedMarketingImage,
      @NonNull AppCompatTextView deactivatedMessage, @Nullable TextView deactivatedModelNumber,
      @NonNull AppCompatTextView deactivatedPhone,
      @Nullable HorizontalScrollTextView deactivatedProductName,
      @NonNull ProgressBar deactivatedProgressBarHeaderMarketing,
      @NonNull AppCompatTextView deactivatedWebsite) {
    this.rootView = rootView;
    this.deactivatedEmail = deactivatedEmail;
    this.deactivatedMarketingImage = deactivatedMarketingImage;
    this.deactivatedMessage = deactivatedMessage;
    this.deactivatedModelNumber = deactivatedModelNumber;
    this.deactivatedPhone = deactivatedPhone;
    this.deactivatedProductName = deactivatedProductName;
    this.deactivatedProgressBarHeaderMarketing = deactivatedProgressBarHeaderMarketing;
    this.deactivatedWebsite = deactivatedWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeactivatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deactivatedEmail;
      AppCompatTextView deactivatedEmail = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedEmail == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a root missing deactivatedEmail is reported
      // before the cast is tried; a root that is not a ConstraintLayout then throws
      // ClassCastException here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.deactivatedMarketingImage;
      ImageView deactivatedMarketingImage = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedMarketingImage == null) {
        break missingId;
      }

      // deactivatedMarketingImageCard must be present for binding to succeed but is not stored in
      // any field.
      id = R.id.deactivatedMarketingImageCard;
      CardView deactivatedMarketingImageCard = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedMarketingImageCard == null) {
        break missingId;
      }

      id = R.id.deactivatedMessage;
      AppCompatTextView deactivatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedMessage == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      TextView deactivatedModelNumber =
          ViewBindings.findChildViewById(rootView, R.id.deactivatedModelNumber);

      // The optional lookups leave id untouched, since their absence never leads to the report
      // after the block.
      id = R.id.deactivatedPhone;
      AppCompatTextView deactivatedPhone = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedPhone == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      HorizontalScrollTextView deactivatedProductName =
          ViewBindings.findChildViewById(rootView, R.id.deactivatedProductName);

      id = R.id.deactivatedProgressBarHeaderMarketing;
      ProgressBar deactivatedProgressBarHeaderMarketing = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedProgressBarHeaderMarketing == null) {
        break missingId;
      }

      id = R.id.deactivatedWebsite;
      AppCompatTextView deactivatedWebsite = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedWebsite == null) {
        break missingId;
      }

      return new DeactivatedBinding(rootView1, deactivatedEmail, deactivatedMarketingImage,
          deactivatedMessage, deactivatedModelNumber, deactivatedPhone, deactivatedProductName,
          deactivatedProgressBarHeaderMarketing, deactivatedWebsite);
    }
    // Reached only by a break, with id naming the first required view found missing in the order
    // above; its name goes into the message and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
