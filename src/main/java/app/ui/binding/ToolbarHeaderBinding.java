/*
 * Binds a toolbar header under a RelativeLayout root with a count text, home and menu buttons and
 * a back image. With no inflate method, it is bound from a view that already exists in a tree.
 * bind requires all four children, checked in the order count, home, back, menu, and stops at the
 * first one absent. That view's resource name goes to ErrorReporter.report, and the caller gets
 * null if that call returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvelio.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageButton homeButton;

  @NonNull
  public final AppCompatImageView ivBackHeader;

  @NonNull
  public final ImageButton menuButton;

  public ToolbarHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull ImageButton homeButton, @NonNull AppCompatImageView ivBackHeader,
      @NonNull ImageButton menuButton) {
    this.rootView = rootView;
    this.count = count;
    this.homeButton = homeButton;
    this.ivBackHeader = ivBackHeader;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All lookups run before the root is cast, so any absent child is reported ahead of a
   * ClassCastException from a wrong root type.
   */
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.ivBackHeader;
      AppCompatImageView ivBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHeader == null) {
        break missingId;
      }

      // menuButton is checked last, so it is named only when count, homeButton and ivBackHeader
      // were all found.
      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ToolbarHeaderBinding(rootView1, count, homeButton, ivBackHeader,
          menuButton);
    }
    // For an absent count the message reads "Missing required view with ID: " followed by a
    // qualified name ending in ":id/count".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
