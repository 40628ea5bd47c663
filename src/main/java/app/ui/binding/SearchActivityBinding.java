/*
 * Binds the activity_search_regular layout, a ConstraintLayout root with eighteen required child
 * views, to typed fields. inflate passes the built root to bind, which casts the root, checks each
 * child ID in a fixed order and wraps the searchNoConnectionView subtree in a nested
 * TextOnlyBinding. It calls the constructor only after every check passes. Several checked views
 * are required but not stored, so removing them from the layout still makes binding fail. The
 * first absent ID goes to ErrorReporter.report and null is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentLayout is not a separate child: bind sets it to the root itself, so it and rootView
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final ComposeView feedbackCompose;

  @NonNull
  public final AppCompatImageView searchBackButton;

  @NonNull
  public final ImageButton searchBarcodeScanButton;

  @NonNull
  public final BILTLoaderDark searchBiltLoader;

  @NonNull
  public final AppCompatImageView searchClearButton;

  @NonNull
  public final CardView searchClearButtonCard;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final View searchDividerLine;

  /**
   * Built by TextOnlyBinding.bind from the view with ID searchNoConnectionView rather than holding
   * that view directly.
   */
  @NonNull
  public final TextOnlyBinding searchNoConnectionView;

  @NonNull
  public final SearchEditText searchPattern;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final Button searchSuggestProductButton;

  public SearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull ComposeView feedbackCompose, @NonNull AppCompatImageView searchBackButton,
      @NonNull ImageButton searchBarcodeScanButton, @NonNull BILTLoaderDark searchBiltLoader,
      @NonNull AppCompatImageView searchClearButton, @NonNull CardView searchClearButtonCard,
      @NonNull View searchDivider, @NonNull View searchDividerLine,
      @NonNull TextOnlyBinding searchNoConnectionView, @NonNull SearchEditText searchPattern,
      @NonNull RecyclerView searchRecyclerView, @NonNull Button searchSuggestProductButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.feedbackCompose = feedbackCompose;
    this.searchBackButton = searchBackButton;
    this.searchBarcodeScanButton = searchBarcodeScanButton;
    this.searchBiltLoader = searchBiltLoader;
    this.searchClearButton = searchClearButton;
    this.searchClearButtonCard = searchClearButtonCard;
    this.searchDivider = searchDivider;
    this.searchDividerLine = searchDividerLine;
    this.searchNoConnectionView = searchNoConnectionView;
    this.searchPattern = searchPattern;
    this.searchRecyclerView = searchRecyclerView;
    this.searchSuggestProductButton = searchSuggestProductButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent: nothing is attached and the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand lets parent supply layout parameters while the
    // flag alone decides attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and no ID is reported; this same object later fills both
      // rootView and contentLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field names do not always match IDs: containerEmptyState fills emptyStateLayout, and
      // further down searchClearButtonCardView fills searchClearButtonCard.
      id = R.id.containerEmptyState;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.feedbackCompose;
      ComposeView feedbackCompose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCompose == null) {
        break missingId;
      }

      // ivEmptyState, searchBackButtonCardView, searchView, tvEmptyStateDescription and
      // tvEmptyStateTitle are checked so that their absence fails binding, but none of them is
      // kept in a field.
      id = R.id.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.searchBackButton;
      AppCompatImageView searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.searchBackButtonCardView;
      CardView searchBackButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButtonCardView == null) {
        break missingId;
      }

      id = R.id.searchBarcodeScanButton;
      ImageButton searchBarcodeScanButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarcodeScanButton == null) {
        break missingId;
      }

      id = R.id.searchBiltLoader;
      BILTLoaderDark searchBiltLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchBiltLoader == null) {
        break missingId;
      }

      id = R.id.searchClearButton;
      AppCompatImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.searchClearButtonCardView;
      CardView searchClearButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButtonCard == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchDividerLine;
      View searchDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (searchDividerLine == null) {
        break missingId;
      }

      id = R.id.searchNoConnectionView;
      View searchNoConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (searchNoConnectionView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining checks, so
      // it exists even if a later ID turns out to be missing.
      TextOnlyBinding searchNoConnectionView1 = TextOnlyBinding.bind(searchNoConnectionView);

      id = R.id.searchPattern;
      SearchEditText searchPattern = ViewBindings.findChildViewById(rootView, id);
      if (searchPattern == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchSuggestProductButton;
      Button searchSuggestProductButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestProductButton == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order; two ConstraintLayout and several
      // View parameters share a type, so a swap would still compile.
      return new SearchActivityBinding((ConstraintLayout) rootView, contentLayout, emptyStateLayout,
          feedbackCompose, searchBackButton, searchBarcodeScanButton, searchBiltLoader,
          searchClearButton, searchClearButtonCard, searchDivider, searchDividerLine,
          searchNoConnectionView1, searchPattern, searchRecyclerView, searchSuggestProductButton);
    }
    // id holds the first ID in the order above whose view was missing; for example, with
    // feedbackCompose and searchPattern both absent, feedbackCompose is reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
