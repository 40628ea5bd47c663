/*
 * Binds the notification_details_fragment layout: a LinearLayout root, a header wrapped in a
 * SearchBarBinding, and a ComposeView for the detail content. inflate passes the new tree to bind,
 * which checks the header before the Compose view and builds the binding only when both exist. An
 * absent view is named to ErrorReporter.report, and null comes back if that call returns.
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

public final class NotificationDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final ComposeView notificationComposeView;

  /**
   * The parameter order (root, Compose view, header) differs from the field declaration order, so
   * callers must follow this signature rather than the field list.
   */
  public NotificationDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView notificationComposeView, @NonNull SearchBarBinding header) {
    this.rootView = rootView;
    this.header = header;
    this.notificationComposeView = notificationComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; the attach below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationDetailsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name a missing one.
    int id;
    missingId: {
      // The header is checked first, so when both views are absent the message names header.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      id = R.id.notificationComposeView;
      ComposeView notificationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (notificationComposeView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so an absent child is reported before a
      // wrong root type would throw ClassCastException.
      return new NotificationDetailsFragmentBinding((LinearLayout) rootView, notificationComposeView, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
