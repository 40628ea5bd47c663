/*
 * Binds the NPS card item layout, a FrameLayout around a card with a review button and two text
 * views, to typed fields. inflate builds the item and passes its root to bind. bind checks six ids
 * in order and returns a binding only if all are present. Otherwise it reports the first missing
 * id by resource name and returns null. Two of the checked views are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardNpsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The card is kept separately from the root, so callers can work on the card itself rather than
   * on its FrameLayout wrapper.
   */
  @NonNull
  public final CardView cardNps;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final AppCompatTextView subTitleNpsCard;

  @NonNull
  public final AppCompatTextView titleReviewCard;

  public ItemCardNpsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardNps,
      @NonNull AppCompatButton reviewButton, @NonNull AppCompatTextView subTitleNpsCard,
      @NonNull AppCompatTextView titleReviewCard) {
    this.rootView = rootView;
    this.cardNps = cardNps;
    this.reviewButton = reviewButton;
    this.subTitleNpsCard = subTitleNpsCard;
    this.titleReviewCard = titleReviewCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCardNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root use parent's layout params while the
    // returned view is still the item root.
    View root = inflater.inflate(R.layout.item_card_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardNpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardNps;
      CardView cardNps = ViewBindings.findChildViewById(rootView, id);
      if (cardNps == null) {
        break missingId;
      }

      // descriptionNpsCard and ivDocNps are checked for presence only; without either one the bind
      // fails, but neither is stored.
      id = R.id.descriptionNpsCard;
      AppCompatTextView descriptionNpsCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNpsCard == null) {
        break missingId;
      }

      id = R.id.ivDocNps;
      ImageView ivDocNps = ViewBindings.findChildViewById(rootView, id);
      if (ivDocNps == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      AppCompatButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.subTitleNpsCard;
      AppCompatTextView subTitleNpsCard = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNpsCard == null) {
        break missingId;
      }

      id = R.id.titleReviewCard;
      AppCompatTextView titleReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (titleReviewCard == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, after all six lookups have passed; a root of another
      // type throws rather than being reported.
      return new ItemCardNpsBinding((FrameLayout) rootView, cardNps, reviewButton, subTitleNpsCard,
          titleReviewCard);
    }
    // The id from the failed step is named in the report. For example, if cardNps is found but
    // descriptionNpsCard is not, the message names the descriptionNpsCard id and the method
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
