/*
 * Binds the fragment_guides layout, which mixes required and optional views. bind insists on six
 * views: the three ComposeView hosts, the deactivated include, the placeholder view and the card
 * RecyclerView. Every other lookup may come back null and simply leaves its field null. The
 * optional motion include, when present, is wrapped in a ProductHeaderBinding2 and the deactivated
 * include in a DeactivatedBinding. The root is kept as a plain View, so bind accepts whatever root
 * type the layout inflates to. As in the sibling bindings, the first required view that is absent
 * is named to ErrorReporter.report and null is returned if that call returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.components.BILTLoaderDark;
import com.galvelio.mobile.components.DownloadButton;
import com.galvelio.mobile.widget.SimpleNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class GuidesFragmentBinding implements ViewBinding {
  /**
   * Typed as View with no cast in bind, so any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView accessoriesPopupContent;

  @Nullable
  public final FrameLayout containerRvCards;

  @NonNull
  public final DeactivatedBinding deactivatedGroup;

  @NonNull
  public final ComposeView feedbackCompose;

  @NonNull
  public final View flFakeView;

  @Nullable
  public final ConstraintLayout flMarketingImage;

  @Nullable
  public final AppBarLayout guidesAppBar;

  @Nullable
  public final CoordinatorLayout guidesCoordinator;

  @Nullable
  public final SimpleNestedScrollView guidesNestedScrollView;

  @Nullable
  public final View ivCardViewForMarketingImage;

  @Nullable
  public final ImageView ivHeaderBack;

  @Nullable
  public final ImageView ivHeaderLogo;

  @Nullable
  public final ImageView ivMarketingImage;

  @Nullable
  public final BILTLoaderDark marketImageLoader;

  /**
   * Null when the layout has no motion view, and also when ProductHeaderBinding2.bind returned
   * null because one of its own required children was absent.
   */
  @Nullable
  public final ProductHeaderBinding2 motion;

  @NonNull
  public final ComposeView rerouteCompose;

  @NonNull
  public final RecyclerView rvCards;

  @Nullable
  public final ImageView shareButton;

  @Nullable
  public final DownloadButton startButton;

  @Nullable
  public final ImageView unlistedImage;

  @Nullable
  public final TextView unlistedText;

  @Nullable
  public final Group warningGroup;

  @Nullable
  public final TextView warningText;

  /**
   * Arguments are positional and several share a type (five ImageView, three ComposeView and three
   * View parameters), so a swapped pair still compiles; the call in bind must follow this exact
   * order.
   */
  public GuidesFragmentBinding(@NonNull View rootView,
      @NonNull ComposeView accessoriesPopupContent, @Nullable FrameLayout containerRvCards,
      @NonNull DeactivatedBinding deactivatedGroup, @NonNull ComposeView feedbackCompose,
      @NonNull View flFakeView, @Nullable ConstraintLayout flMarketingImage,
      @Nullable AppBarLayout guidesAppBar, @Nullable CoordinatorLayout guidesCoordinator,
      @Nullable SimpleNestedScrollView guidesNestedScrollView,
      @Nullable View ivCardViewForMarketingImage, @Nullable ImageView ivHeaderBack,
      @Nullable ImageView ivHeaderLogo, @Nullable ImageView ivMarketingImage,
      @Nullable BILTLoaderDark marketImageLoader, @Nullable ProductHeaderBinding2 motion,
      @NonNull ComposeView rerouteCompose, @NonNull RecyclerView rvCards,
      @Nullable ImageView shareButton, @Nullable DownloadButton startButton,
      @Nullable ImageView unlistedImage, @Nullable TextView unlistedText,
      @Nullable Group warningGroup, @Nullable TextView warningText) {
    this.rootView = rootView;
    this.accessoriesPopupContent = accessoriesPopupContent;
    this.containerRvCards = containerRvCards;
    this.deactivatedGroup = deactivatedGroup;
    this.feedbackCompose = feedbackCompose;
    this.flFakeView = flFakeView;
    this.flMarketingImage = flMarketingImage;
    this.guidesAppBar = guidesAppBar;
    this.guidesCoordinator = guidesCoordinator;
    this.guidesNestedScrollView = guidesNestedScrollView;
    this.ivCardViewForMarketingImage = ivCardViewForMarketingImage;
    this.ivHeaderBack = ivHeaderBack;
    this.ivHeaderLogo = ivHeaderLogo;
    this.ivMarketingImage = ivMarketingImage;
    this.marketImageLoader = marketImageLoader;
    this.motion = motion;
    this.rerouteCompose = rerouteCompose;
    this.rvCards = rvCards;
    this.shareButton = shareButton;
    this.startButton = startButton;
    this.unlistedImage = unlistedImage;
    this.unlistedText = unlistedText;
    this.warningGroup = warningGroup;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static GuidesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the attach below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidesFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // Required lookups assign id first so the error path can name the view; the first absent one
      // in this sequence is the one reported.
      id = R.id.accessoriesPopupContent;
      ComposeView accessoriesPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesPopupContent == null) {
        break missingId;
      }

      // Optional lookups pass the ID directly and leave id untouched, since their absence never
      // leads to the error path.
      FrameLayout containerRvCards = ViewBindings.findChildViewById(rootView, R.id.containerRvCards);

      id = R.id.deactivatedGroup;
      View deactivatedGroup = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedGroup == null) {
        break missingId;
      }
      DeactivatedBinding deactivatedGroupBinding = DeactivatedBinding.bind(deactivatedGroup);

      id = R.id.feedbackCompose;
      ComposeView feedbackCompose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCompose == null) {
        break missingId;
      }

      id = R.id.flFakeView;
      View flFakeView = ViewBindings.findChildViewById(rootView, id);
      if (flFakeView == null) {
        break missingId;
      }

      // These optional views may be absent without failing the bind; each missing one becomes a
      // null field.
      ConstraintLayout flMarketingImage = ViewBindings.findChildViewById(rootView, R.id.flMarketingImage);
      AppBarLayout guidesAppBar = ViewBindings.findChildViewById(rootView, R.id.guidesAppBar);
      CoordinatorLayout guidesCoordinator = ViewBindings.findChildViewById(rootView, R.id.guidesCoordinator);
      SimpleNestedScrollView guidesNestedScrollView = ViewBindings.findChildViewById(rootView, R.id.guidesNestedSV);
      View ivCardViewForMarketingImage = ViewBindings.findChildViewById(rootView, R.id.ivCardViewForMarketingImage);
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, R.id.ivHeaderBack);
      ImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, R.id.ivHeaderLogo);
      ImageView ivMarketingImage = ViewBindings.findChildViewById(rootView, R.id.ivMarketingImage);
      BILTLoaderDark marketImageLoader = ViewBindings.findChildViewById(rootView, R.id.marketImageLoader);

      // motion is bound only when it exists; ProductHeaderBinding2.bind then requires its five
      // children, and when one of them is absent the header binding can be null even though motion
      // was found.
      View motion = ViewBindings.findChildViewById(rootView, R.id.motion);
      ProductHeaderBinding2 motionBinding;
      if (motion == null) {
        motionBinding = null;
      } else {
        motionBinding = ProductHeaderBinding2.bind(motion);
      }

      // The last two required checks: if both rerouteCompose and rvCards are absent, the message
      // names rerouteCompose because it is checked first.
      id = R.id.rerouteCompose;
      ComposeView rerouteCompose = ViewBindings.findChildViewById(rootView, id);
      if (rerouteCompose == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // Remaining optional lookups, all tolerated as null.
      ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      DownloadButton startButton = ViewBindings.findChildViewById(rootView, R.id.startButton);
      ConstraintLayout statusesContainer = ViewBindings.findChildViewById(rootView, R.id.statusesContainer);
      ImageView unlistedImage = ViewBindings.findChildViewById(rootView, R.id.unlistedImage);
      TextView unlistedText = ViewBindings.findChildViewById(rootView, R.id.unlistedText);
      Group warningGroup = ViewBindings.findChildViewById(rootView, R.id.warningGroup);
      ImageView warningImage = ViewBindings.findChildViewById(rootView, R.id.warningImage);
      TextView warningText = ViewBindings.findChildViewById(rootView, R.id.warningText);

      // rootView is passed uncast, matching the View-typed root field.
      return new GuidesFragmentBinding(rootView, accessoriesPopupContent, containerRvCards,
          deactivatedGroupBinding, feedbackCompose, flFakeView, flMarketingImage, guidesAppBar,
          guidesCoordinator, guidesNestedScrollView, ivCardViewForMarketingImage, ivHeaderBack,
          ivHeaderLogo, ivMarketingImage, marketImageLoader, motionBinding, rerouteCompose, rvCards,
          shareButton, startButton, unlistedImage, unlistedText, warningGroup, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
