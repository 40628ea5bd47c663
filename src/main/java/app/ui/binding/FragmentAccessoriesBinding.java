/*
 * Builds a typed handle for the accessories layout. inflate creates the view tree from
 * R.layout.fragment_accessories and passes its root to bind. bind looks up the header and the
 * ComposeView by id and keeps them in final fields. The header is wrapped in its own
 * ProductHeaderBinding, so screen code reaches header views through clHeader or getHeaderBinding.
 * bind either finds both views or reports the missing resource name through ErrorReporter; it
 * never builds a partial binding.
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

public final class FragmentAccessoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProductHeaderBinding clHeader;

  @NonNull
  public final ComposeView composeView;

  public FragmentAccessoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ProductHeaderBinding clHeader, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.composeView = composeView;
  }

  /** Name the screen code reads for clHeader. */
  @NonNull
  public ProductHeaderBinding getHeaderBinding() {
    // Returns the same instance as the public clHeader field, so both routes reach one header
    // binding.
    return clHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout params. Attaching is
    // done by hand below, so bind always receives the layout's own root and not the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found.
    // For example, a missing composeView breaks with id equal to R.id.composeView, and the message
    // names that entry.
    missingId: {
      id = R.id.clHeader;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      ProductHeaderBinding binding_clHeader = ProductHeaderBinding.bind(clHeader);

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new FragmentAccessoriesBinding((LinearLayout) rootView, binding_clHeader, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
