/*
 * Binds the views of the fragment_feedback_bilt_support layout: a LinearLayout root, a ComposeView
 * for the feedback content and a header wrapped in a SearchBarBinding. inflate hands the new tree
 * to bind, which looks up the children in order and builds the binding once both exist. When a
 * child is absent, its resource name goes to ErrorReporter.report, and if that call returns, the
 * result is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.galvelio.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ErrorReporter;

public final class FeedbackSupportFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView feedbackCompose;

  @NonNull
  public final SearchBarBinding header;

  public FeedbackSupportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView feedbackCompose, @NonNull SearchBarBinding header) {
    this.rootView = rootView;
    this.feedbackCompose = feedbackCompose;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FeedbackSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_bilt_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackSupportFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.feedbackCompose;
      ComposeView feedbackCompose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCompose == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      return new FeedbackSupportFragmentBinding(root, feedbackCompose, headerBinding);
    }
    // getResourceName gives the qualified "package:type/entry" form, so a missing header produces
    // a message ending in ":id/header".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
