/*
 * Binds the expanded search item from R.layout.item_sp_search_expanded_new. bind resolves a
 * background group, two guideline views, three cards, a RecyclerView and the shared mainContent
 * block in a fixed order. The binding is built only if every lookup succeeds. mainContent is
 * wrapped by ItemSpSearchContentBinding, the same block the plain card uses, so code that fills
 * the content can serve both layouts. The first absent id is reported by resource name through
 * ErrorReporter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchExpandedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both guidelines are typed as plain View, so only View methods are available on them through
   * this binding.
   */
  @NonNull
  public final View bottomGuideline;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final RecyclerView itemRV;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final ItemSpSearchContentBinding mainContent;

  @NonNull
  public final View topGuideline;

  public ItemSpSearchExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGuideline, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull RecyclerView itemRV, @NonNull CardView mainCardView,
      @NonNull ItemSpSearchContentBinding mainContent, @NonNull View topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.itemRV = itemRV;
    this.mainCardView = mainCardView;
    this.mainContent = mainContent;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root; the optional attach happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.item_sp_search_expanded_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpSearchExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundCards is checked first, so a layout lacking it fails before any card is looked
      // up.
      id = R.id.backgroundCards;
      Group backgroundCards = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCards == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      View bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // cardView2, cardView3 and mainCardView share the CardView type, so their constructor
      // positions must match the fields exactly; a swap would compile.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.itemRV;
      RecyclerView itemRV = ViewBindings.findChildViewById(rootView, id);
      if (itemRV == null) {
        break missingId;
      }

      // The cast sits mid-chain. A wrong root type throws ClassCastException here, but only after
      // the first five ids have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.mainCardView;
      CardView mainCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested bind runs before topGuideline is checked, so a missing topGuideline is reported
      // only if the content block's own lookups have already passed.
      ItemSpSearchContentBinding binding_mainContent = ItemSpSearchContentBinding.bind(mainContent);

      id = R.id.topGuideline;
      View topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      return new ItemSpSearchExpandedBinding(root, bottomGuideline, cardView2,
          cardView3, itemRV, mainCardView, binding_mainContent, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
