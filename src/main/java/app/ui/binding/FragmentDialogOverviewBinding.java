/*
 * Binds the overview dialog layout from R.layout.fragment_dialog_overview. bind casts the root to
 * ConstraintLayout, then resolves the close icon, recycler view, subtitle, title and top line by
 * id, in that order. The binding is built only when all five are found. clMain is the root itself,
 * so clMain and rootView always refer to one object. The first absent id is reported through
 * ErrorReporter by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class FragmentDialogOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the layout root, set by bind from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView overviewIconClose;

  @NonNull
  public final RecyclerView overviewRecyclerView;

  @NonNull
  public final TextView overviewSubtitle;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final View overviewTopLine;

  public FragmentDialogOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView overviewIconClose,
      @NonNull RecyclerView overviewRecyclerView, @NonNull TextView overviewSubtitle,
      @NonNull TextView overviewTitle, @NonNull View overviewTopLine) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.overviewIconClose = overviewIconClose;
    this.overviewRecyclerView = overviewRecyclerView;
    this.overviewSubtitle = overviewSubtitle;
    this.overviewTitle = overviewTitle;
    this.overviewTopLine = overviewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; the parent, if present, only shapes the
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.fragment_dialog_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before id is first set. The missing-id path can only be reached after an id has been
      // assigned.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. If overviewSubtitle and overviewTopLine are both absent,
      // the chain breaks at overviewSubtitle and the message names only that one.
      id = R.id.overviewIconClose;
      ImageView overviewIconClose = ViewBindings.findChildViewById(rootView, id);
      if (overviewIconClose == null) {
        break missingId;
      }

      id = R.id.overviewRecyclerView;
      RecyclerView overviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.overviewSubtitle;
      TextView overviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewSubtitle == null) {
        break missingId;
      }

      id = R.id.overviewTitle;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.overviewTopLine;
      View overviewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (overviewTopLine == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as clMain.
      return new FragmentDialogOverviewBinding((ConstraintLayout) rootView, clMain,
          overviewIconClose, overviewRecyclerView, overviewSubtitle, overviewTitle, overviewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
