/*
 * Wraps the support screen layout. inflate builds the tree from R.layout.fragment_bilt_support,
 * and bind resolves two views: a header, bound through SearchBarBinding, and the supportScreen
 * ComposeView. Both views are required, and the first absent id is reported by resource name
 * through ErrorReporter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class FragmentBiltSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final ComposeView supportScreen;

  /**
   * The constructor takes supportScreen before header, the reverse of the field order. The two
   * types differ, so passing them in the wrong order fails to compile instead of silently mixing
   * them up.
   */
  public FragmentBiltSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView supportScreen, @NonNull SearchBarBinding header) {
    this.rootView = rootView;
    this.header = header;
    this.supportScreen = supportScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiltSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching to the parent,
    // when asked, is done by hand.
    View root = inflater.inflate(R.layout.fragment_bilt_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiltSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first, so when both views are absent the message names R.id.header.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchBarBinding binding_header = SearchBarBinding.bind(header);

      id = R.id.supportScreen;
      ComposeView supportScreen = ViewBindings.findChildViewById(rootView, id);
      if (supportScreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentBiltSupportBinding((LinearLayout) rootView, supportScreen, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
