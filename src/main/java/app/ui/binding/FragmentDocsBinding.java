/*
 * Wraps the documents layout from R.layout.fragment_docs. Its root is typed only as View, so bind
 * performs no cast. The header is optional: when R.id.clHeader is not found, clHeader stays null,
 * and only docsComposeView is required. Callers must null-check clHeader before using it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class FragmentDocsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the inflated layout holds no view with the clHeader id.
   */
  @Nullable
  public final ProductHeaderBinding clHeader;

  @NonNull
  public final ComposeView docsComposeView;

  public FragmentDocsBinding(@NonNull View rootView, @Nullable ProductHeaderBinding clHeader,
      @NonNull ComposeView docsComposeView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.docsComposeView = docsComposeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the attach, when
    // requested, is done by hand.
    View root = inflater.inflate(R.layout.fragment_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is optional in this layout
      id = R.id.clHeader;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      ProductHeaderBinding binding_clHeader;
      // A missing header sets binding_clHeader to null and does not break, so the header alone can
      // never lead to the error path.
      if (clHeader == null) {
        binding_clHeader = null;
      } else {
        binding_clHeader = ProductHeaderBinding.bind(clHeader);
      }

      // Reassigning id here means any failure report always names docsComposeView, never clHeader.
      id = R.id.docsComposeView;
      ComposeView docsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (docsComposeView == null) {
        break missingId;
      }

      // rootView is stored as given, whatever its View subclass, since the field is typed as View.
      return new FragmentDocsBinding(rootView, binding_clHeader, docsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
