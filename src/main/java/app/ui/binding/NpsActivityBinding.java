/*
 * Binds the activity_nps layout, whose root is a single FrameLayout, to typed fields. inflate
 * builds the view tree and passes it to bind, which looks up no children; bind passes the same
 * root for both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class NpsActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public NpsActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The view is added afterwards only when
    // attachToParent is true, so without attachment the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsActivityBinding bind(@NonNull View rootView) {
    // A null root is passed to ErrorReporter with the text rootView, and null is returned if
    // report returns.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    FrameLayout container = (FrameLayout) rootView;

    return new NpsActivityBinding((FrameLayout) rootView, container);
  }
}
