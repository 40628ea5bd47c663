package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the welcome screen layout, a RelativeLayout holding an image, a start-now text and a video
 * view, to typed fields. Callers inflate it, with or without a parent, or bind an existing tree.
 * bind checks three ids in order and keeps only the text and the video view. At the first missing
 * id it reports that id's resource name through ErrorReporter and returns null.
 */
public final class WelcomeScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView startNow;

  @NonNull
  public final VideoView videoView;

  public WelcomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView startNow,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.startNow = startNow;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the RelativeLayout root; the addView below attaches
    // it when requested.
    View root = inflater.inflate(R.layout.welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // appCompatImageView must exist for the bind to succeed but is not stored, and since it is
      // checked first its absence is reported before the other two are looked at.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.startNow;
      TextView startNow = ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups have passed.
      return new WelcomeScreenBinding((RelativeLayout) rootView, startNow, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
