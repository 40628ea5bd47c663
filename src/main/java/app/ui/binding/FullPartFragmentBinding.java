/*
 * Binds the fragment_full_part layout: a FrameLayout root holding a close image and a ZoomageView
 * for the full-size picture. inflate creates the tree and passes it to bind, which needs both
 * children. The first absent child, checked close image first, is named to ErrorReporter.report,
 * and null comes back if that call returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvelio.mobile.R;
import com.jsibbold.zoomage.ZoomageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class FullPartFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ZoomageView fullImage;

  public FullPartFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull ZoomageView fullImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.fullImage = fullImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FullPartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout parameters; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullPartFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      id = R.id.ivCloseFullPart;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivFullPart;
      ZoomageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so an absent child is reported first;
      // a root that is not a FrameLayout then throws ClassCastException.
      return new FullPartFragmentBinding((FrameLayout) rootView, closeImage, fullImage);
    }
    // If both images are absent the message names ivCloseFullPart, since that lookup runs first
    // and id is not reassigned afterwards.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
