/*
 * Binds the fragment_nps layout, a form with a rating section, text fields, a submit button and a
 * thank-you section under a ConstraintLayout root. inflate creates the tree and bind resolves
 * fourteen required children in a fixed order. The rating and thank-you includes are wrapped in
 * NpsRatingBinding and NpsThankYouBinding. The first child that is absent stops the lookups, and
 * its resource name goes to ErrorReporter.report; if that call returns, bind gives null rather
 * than a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvelio.mobile.R;
import com.galvelio.mobile.modern.customview.BILTInputField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class NpsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buildCompleteText;

  @NonNull
  public final ImageView closeNps;

  @NonNull
  public final BILTInputField confirmEmailField;

  @NonNull
  public final BILTInputField emailField;

  @NonNull
  public final BILTInputField titleReviewField;

  @NonNull
  public final AppCompatImageView logoManufacture;

  @NonNull
  public final BILTInputField nameField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BILTInputField npsSpinner;

  @NonNull
  public final BILTInputField reviewField;

  @NonNull
  public final NpsRatingBinding seekBarContainer;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final NpsThankYouBinding thankYouContainer;

  @NonNull
  public final TextView titleNps;

  /**
   * Six parameters are BILTInputField and two are TextView, so swapped arguments still compile;
   * the call at the end of bind must keep exactly this order.
   */
  public NpsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildCompleteText, @NonNull ImageView closeNps,
      @NonNull BILTInputField confirmEmailField, @NonNull BILTInputField emailField,
      @NonNull BILTInputField titleReviewField, @NonNull AppCompatImageView logoManufacture,
      @NonNull BILTInputField nameField, @NonNull ScrollView scrollView,
      @NonNull BILTInputField npsSpinner, @NonNull BILTInputField reviewField,
      @NonNull NpsRatingBinding seekBarContainer, @NonNull AppCompatButton submitButton,
      @NonNull NpsThankYouBinding thankYouContainer, @NonNull TextView titleNps) {
    this.rootView = rootView;
    this.buildCompleteText = buildCompleteText;
    this.closeNps = closeNps;
    this.confirmEmailField = confirmEmailField;
    this.emailField = emailField;
    this.titleReviewField = titleReviewField;
    this.logoManufacture = logoManufacture;
    this.nameField = nameField;
    this.scrollView = scrollView;
    this.npsSpinner = npsSpinner;
    this.reviewField = reviewField;
    this.seekBarContainer = seekBarContainer;
    this.submitButton = submitButton;
    this.thankYouContainer = thankYouContainer;
    this.titleNps = titleNps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only contributes layout parameters; attaching
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NpsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // Lookups run top to bottom and id always holds the ID of the view just checked, so the
      // reported name is the first absent one, for example closeNPS when it and every later view
      // are missing.
      id = R.id.build_complete_text;
      TextView buildCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (buildCompleteText == null) {
        break missingId;
      }

      id = R.id.closeNPS;
      ImageView closeNps = ViewBindings.findChildViewById(rootView, id);
      if (closeNps == null) {
        break missingId;
      }

      id = R.id.confirmEmailNpsEditText;
      BILTInputField confirmEmailField = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailField == null) {
        break missingId;
      }

      id = R.id.emailNpsEditText;
      BILTInputField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.etTitleReview;
      BILTInputField titleReviewField = ViewBindings.findChildViewById(rootView, id);
      if (titleReviewField == null) {
        break missingId;
      }

      id = R.id.ivLogoManufactureNps;
      AppCompatImageView logoManufacture = ViewBindings.findChildViewById(rootView, id);
      if (logoManufacture == null) {
        break missingId;
      }

      id = R.id.nameNpsEditText;
      BILTInputField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // The cast sits after the first seven lookups, so an absent view among those is reported,
      // while a root that is not a ConstraintLayout throws ClassCastException only once they are
      // all found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.npsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.npsSpinner;
      BILTInputField npsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (npsSpinner == null) {
        break missingId;
      }

      id = R.id.reviewNpsEditText;
      BILTInputField reviewField = ViewBindings.findChildViewById(rootView, id);
      if (reviewField == null) {
        break missingId;
      }

      // seekBarContainer is an included layout; the found view is handed to NpsRatingBinding.bind
      // and only that binding is kept.
      id = R.id.seekBarContainer;
      View seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }
      NpsRatingBinding seekBarContainerBinding = NpsRatingBinding.bind(seekBarContainer);

      id = R.id.submitNps;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.thank_you_container;
      // The thank-you section is also an include, wrapped below in NpsThankYouBinding in the same
      // way.
      View thankYouContainer = ViewBindings.findChildViewById(rootView, id);
      if (thankYouContainer == null) {
        break missingId;
      }
      NpsThankYouBinding thankYouContainerBinding = NpsThankYouBinding.bind(thankYouContainer);

      // titleNps is the last required view, so it is reported only when every earlier lookup
      // succeeded.
      id = R.id.titleNps;
      TextView titleNps = ViewBindings.findChildViewById(rootView, id);
      if (titleNps == null) {
        break missingId;
      }

      // rootView1 is the cast root, so the binding keeps a ConstraintLayout-typed reference to the
      // same view that was passed in.
      return new NpsFragmentBinding(rootView1, buildCompleteText, closeNps,
          confirmEmailField, emailField, titleReviewField, logoManufacture, nameField, scrollView,
          npsSpinner, reviewField, seekBarContainerBinding, submitButton, thankYouContainerBinding,
          titleNps);
    }
    // getResourceName yields the "package:type/entry" form, so a missing submit button gives a
    // message ending in ":id/submitNps".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
