/*
 * Binds the notifications_fragment_new layout: a LinearLayout root, a header wrapped in a
 * SearchBarBinding, and a ComposeView holding the notification list. inflate hands the tree to
 * bind, which requires both children, header first. If either is absent, its resource name is
 * passed to ErrorReporter.report, and the caller receives null if that call returns.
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

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final ComposeView notificationsComposeView;

  /**
   * The Compose view comes before the header in this signature although the fields are declared
   * the other way round; bind passes them in this signature's order.
   */
  public NotificationsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView notificationsComposeView, @NonNull SearchBarBinding header) {
    this.rootView = rootView;
    this.header = header;
    this.notificationsComposeView = notificationsComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the attach below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // With both children absent, id still holds R.id.header when the block is left, so header is
      // the name reported.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      id = R.id.notificationsComposeView;
      ComposeView notificationsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsComposeView == null) {
        break missingId;
      }

      // The cast follows both lookups, so an absent child is reported before a non-LinearLayout
      // root could throw ClassCastException.
      return new NotificationsFragmentBinding((LinearLayout) rootView, notificationsComposeView, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
