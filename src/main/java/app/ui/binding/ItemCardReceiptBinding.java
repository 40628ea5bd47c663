/*
 * Binds the receipt card item layout, a FrameLayout around a card with a take-picture button and a
 * title, to typed fields. inflate builds the item and passes its root to bind. bind checks six ids
 * in order, stops at the first absent one, reports its resource name through ErrorReporter and
 * returns null. When all six are found it keeps four views: the root, the card, the button and the
 * title.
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

public final class ItemCardReceiptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The card is held separately from the FrameLayout root that wraps it.
   */
  @NonNull
  public final CardView cardReceipt;

  @NonNull
  public final AppCompatButton takePictureCard;

  @NonNull
  public final AppCompatTextView titleReceiptCard;

  public ItemCardReceiptBinding(@NonNull FrameLayout rootView, @NonNull CardView cardReceipt,
      @NonNull AppCompatButton takePictureCard, @NonNull AppCompatTextView titleReceiptCard) {
    this.rootView = rootView;
    this.cardReceipt = cardReceipt;
    this.takePictureCard = takePictureCard;
    this.titleReceiptCard = titleReceiptCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCardReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the inflated FrameLayout rather than parent;
    // attaching is done by addView only on request.
    View root = inflater.inflate(R.layout.item_card_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardReceipt;
      CardView cardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardReceipt == null) {
        break missingId;
      }

      // descriptionReceiptCard, ivCameraReceipt and subTitleReceiptCard must exist but are not
      // stored; the lookups stay in place because they are what make these views required.
      id = R.id.descriptionReceiptCard;
      AppCompatTextView descriptionReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReceiptCard == null) {
        break missingId;
      }

      id = R.id.ivCameraReceipt;
      ImageView ivCameraReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraReceipt == null) {
        break missingId;
      }

      id = R.id.subTitleReceiptCard;
      AppCompatTextView subTitleReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (subTitleReceiptCard == null) {
        break missingId;
      }

      id = R.id.takePictureCard;
      AppCompatButton takePictureCard = ViewBindings.findChildViewById(rootView, id);
      if (takePictureCard == null) {
        break missingId;
      }

      id = R.id.titleReceiptCard;
      AppCompatTextView titleReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (titleReceiptCard == null) {
        break missingId;
      }

      // The constructor receives the card, button and title in field order; the three
      // presence-only views are dropped here.
      return new ItemCardReceiptBinding((FrameLayout) rootView, cardReceipt, takePictureCard,
          titleReceiptCard);
    }
    // Only the first missing id is named; any later lookups in the block never run.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
