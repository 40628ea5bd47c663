/*
 * Binds a toolbar layout whose root is a ConstraintLayout holding a left close ImageButton and a
 * title TextView. bind casts the root, looks up both children in that order and builds the
 * binding. If either child is missing, its resource name goes to ErrorReporter.report. There is no
 * inflate, so callers bind a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton leftCloseButton;

  @NonNull
  public final TextView title;

  public ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton leftCloseButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftCloseButton = leftCloseButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws before either lookup runs.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.leftCloseButton;
      ImageButton leftCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (leftCloseButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast root is the value getRoot later returns.
      return new ToolbarBinding(toolbar, leftCloseButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
