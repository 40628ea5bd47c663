/*
 * Binds the search-by-brand activity layout into sixteen typed fields. They cover the search
 * input, the results list, the loader, the back, clear and brand buttons, the no-products and
 * no-connection states, and a ComposeView named for feedback. inflate, with or without a parent,
 * ends in bind, which looks up nineteen children in a fixed order and reports the first missing
 * one by resource name. Five children are required but not kept: ivEmptyState, the back button's
 * CardView, searchView and the two empty-state texts. The no-connection child is wrapped in its
 * own TextOnlyBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.components.BILTLoaderDark;
import com.galvelio.mobile.widget.SearchEditText;

import app.ui.binding.ErrorReporter;

public final class SearchByBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes the cast root for both rootView and contentRoot, so a binding built there holds
   * one view under two names.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ComposeView feedbackCompose;

  /**
   * Bound from the searchAllAvailableProductsButton id, and typed as a TextView.
   */
  @NonNull
  public final TextView searchAllProductsButton;

  @NonNull
  public final AppCompatImageView searchBackButton;

  @NonNull
  public final BILTLoaderDark loader;

  @NonNull
  public final ImageView searchByBrandButton;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * Both the clear icon and its CardView are kept, while the back button's CardView is checked but
   * not stored.
   */
  @NonNull
  public final CardView clearButtonCard;

  @NonNull
  public final View divider;

  /**
   * A nested binding over the searchNoConnectionView child rather than a raw view, so its widgets
   * are reached through it.
   */
  @NonNull
  public final TextOnlyBinding noConnectionView;

  @NonNull
  public final LinearLayoutCompat noProductsGroup;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final Button suggestProductButton;

  @NonNull
  public final TextView titleBrand;

  public SearchByBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ComposeView feedbackCompose,
      @NonNull TextView searchAllProductsButton, @NonNull AppCompatImageView searchBackButton,
      @NonNull BILTLoaderDark loader, @NonNull ImageView searchByBrandButton,
      @NonNull AppCompatImageView clearButton, @NonNull CardView clearButtonCard,
      @NonNull View divider, @NonNull TextOnlyBinding noConnectionView,
      @NonNull LinearLayoutCompat noProductsGroup, @NonNull SearchEditText searchInput,
      @NonNull RecyclerView searchRecyclerView, @NonNull Button suggestProductButton,
      @NonNull TextView titleBrand) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.feedbackCompose = feedbackCompose;
    this.searchAllProductsButton = searchAllProductsButton;
    this.searchBackButton = searchBackButton;
    this.loader = loader;
    this.searchByBrandButton = searchByBrandButton;
    this.clearButton = clearButton;
    this.clearButtonCard = clearButtonCard;
    this.divider = divider;
    this.noConnectionView = noConnectionView;
    this.noProductsGroup = noProductsGroup;
    this.searchInput = searchInput;
    this.searchRecyclerView = searchRecyclerView;
    this.suggestProductButton = suggestProductButton;
    this.titleBrand = titleBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchByBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_by_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchByBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws before any
      // child is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.feedbackCompose;
      ComposeView feedbackCompose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCompose == null) {
        break missingId;
      }

      // The empty-state image, like the two empty-state texts checked last, only needs to exist
      // for bind to succeed.
      id = R.id.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.searchAllAvailableProductsButton;
      TextView searchAllProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAllProductsButton == null) {
        break missingId;
      }

      id = R.id.searchBackButton;
      AppCompatImageView searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      // The back button's CardView is a required presence check; only the AppCompatImageView
      // inside it becomes a field.
      id = R.id.searchBackButtonCardView;
      CardView searchBackButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButtonCardView == null) {
        break missingId;
      }

      id = R.id.searchBiltLoader;
      BILTLoaderDark loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.searchByBrandImageButton;
      ImageView searchByBrandButton = ViewBindings.findChildViewById(rootView, id);
      if (searchByBrandButton == null) {
        break missingId;
      }

      id = R.id.searchClearButton;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchClearButtonCardView;
      CardView clearButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonCard == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Declared as a plain View so the null check runs before the child is handed to
      // TextOnlyBinding.bind. A missing child is reported like any other missing view.
      View noConnectionView;
      id = R.id.searchNoConnectionView;
      noConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionView == null) {
        break missingId;
      }
      TextOnlyBinding binding_noConnectionView = TextOnlyBinding.bind(noConnectionView);

      id = R.id.searchNoProductsGroup;
      LinearLayoutCompat noProductsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noProductsGroup == null) {
        break missingId;
      }

      // The input with id searchPattern is exposed as searchInput.
      id = R.id.searchPattern;
      SearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchSuggestProductButton;
      Button suggestProductButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestProductButton == null) {
        break missingId;
      }

      id = R.id.searchTitleBrand;
      TextView titleBrand = ViewBindings.findChildViewById(rootView, id);
      if (titleBrand == null) {
        break missingId;
      }

      // searchView and the two empty-state texts are the last three checks, and a layout missing
      // any of them fails after all kept views were found.
      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateDescription;
      TextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. Several neighbours share a type:
      // searchBackButton and clearButton are both AppCompatImageView, so swapping them would still
      // compile.
      return new SearchByBrandBinding(contentRoot, contentRoot, feedbackCompose,
          searchAllProductsButton, searchBackButton, loader, searchByBrandButton, clearButton,
          clearButtonCard, divider, binding_noConnectionView, noProductsGroup, searchInput,
          searchRecyclerView, suggestProductButton, titleBrand);
    }
    // For example, if searchDivider is missing, the tenth lookup breaks with id set to
    // R.id.searchDivider, and the no-connection lookup and all later ones never run.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
