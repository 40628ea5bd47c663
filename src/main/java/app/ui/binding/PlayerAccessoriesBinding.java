/*
 * Wraps the player accessories layout: a ConstraintLayout root whose only required child is a
 * ComposeView that hosts Compose content. inflate creates the tree under an optional parent, and
 * bind finds the ComposeView. If it is absent, its resource name is reported and no binding is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class PlayerAccessoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public PlayerAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation. There is no one-argument inflate here, so
    // callers always pass both parent and flag.
    View root = inflater.inflate(R.layout.player_fragment_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerAccessoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new PlayerAccessoriesBinding((ConstraintLayout) rootView, composeView);
    }
    // With only one lookup, id can only name composeView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
