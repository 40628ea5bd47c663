/*
 * Binds the views of the fragment_faq layout. inflate builds the view tree and hands it to bind,
 * which finds the Compose host and the header, wraps the header in a SearchBarBinding and keeps
 * all three in final fields. bind checks each required view in a fixed order and stops at the
 * first one that is absent. If ErrorReporter.report then returns normally, the caller gets null
 * instead of a binding.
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

public final class FaqFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final SearchBarBinding header;

  public FaqFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull SearchBarBinding header) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters but does not
    // add the view, so attaching is done separately below and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // composeContainer is looked up first, so if both children are absent the reported name is
      // the one for composeContainer, not header.
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The cast runs only after composeContainer is found; a root that is not a LinearLayout
      // throws ClassCastException rather than being reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      return new FaqFragmentBinding(root, composeContainer, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
