/*
 * Binds the fragment_tool_list layout to typed fields for an image view, a RecyclerView and a text
 * view under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * checks ivCloseTools, rvToolsList and tvNoToolsNeeded in that order. All three are stored; the
 * first one missing has its ID name passed to ErrorReporter.report, and null is returned instead
 * of a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansAppCompatTextView;

import app.ui.binding.ErrorReporter;

public final class ToolListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseTools;

  @NonNull
  public final RecyclerView rvToolsList;

  @NonNull
  public final OpenSansAppCompatTextView tvNoToolsNeeded;

  public ToolListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseTools,
      @NonNull RecyclerView rvToolsList,
      @NonNull OpenSansAppCompatTextView tvNoToolsNeeded) {
    this.rootView = rootView;
    this.ivCloseTools = ivCloseTools;
    this.rvToolsList = rvToolsList;
    this.tvNoToolsNeeded = tvNoToolsNeeded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so parent only lends layout parameters; attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseTools;
      ImageView ivCloseTools = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTools == null) {
        break missingId;
      }

      id = R.id.rvToolsList;
      RecyclerView rvToolsList = ViewBindings.findChildViewById(rootView, id);
      if (rvToolsList == null) {
        break missingId;
      }

      id = R.id.tvNoToolsNeeded;
      OpenSansAppCompatTextView tvNoToolsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoToolsNeeded == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than being
      // reported.
      return new ToolListBinding((ConstraintLayout) rootView, ivCloseTools, rvToolsList,
          tvNoToolsNeeded);
    }
    // Resolved only after a break, when id holds the first missing ID; for example, if rvToolsList
    // is absent, tvNoToolsNeeded is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
