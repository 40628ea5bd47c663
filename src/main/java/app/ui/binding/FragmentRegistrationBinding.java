/*
 * Binds the fragment_registration layout to an optional product header binding and a required
 * ComposeView. bind resolves the header first, then returns a binding if registrationView exists;
 * otherwise it passes that ID to ErrorReporter.report and returns null.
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

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Held as a plain View because bind never casts the root, so any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @Nullable
  public final ProductHeaderBinding header;

  @NonNull
  public final ComposeView registrationView;

  public FragmentRegistrationBinding(@NonNull View rootView, @Nullable ProductHeaderBinding header,
      @NonNull ComposeView registrationView) {
    this.rootView = rootView;
    this.header = header;
    this.registrationView = registrationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // clHeader is optional, so its binding stays null when the view is absent.
    View clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
    // The header binding is built from the clHeader view only when that view exists; without it
    // header is null, and registrationView alone decides whether binding succeeds.
    ProductHeaderBinding header = clHeader != null ? ProductHeaderBinding.bind(clHeader) : null;
    int id = R.id.registrationView;
    ComposeView registrationView = ViewBindings.findChildViewById(rootView, id);
    if (registrationView != null) {
      return new FragmentRegistrationBinding(rootView, header, registrationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
